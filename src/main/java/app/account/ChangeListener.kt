package app.account

/** Hears a value once it is available or has changed (null when there is none). */
interface ChangeListener {
    fun onChanged(value: Any?)
}
