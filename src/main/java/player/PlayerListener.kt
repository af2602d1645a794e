package player

/** Hears a player event. */
interface PlayerListener {
    fun onEvent()
}
