package state

/**
 * An on/off value that loads: [status] 0 idle, 1 loading, 2 loaded; [value] the loaded state (null
 * when unknown). [onChanged] hears each [notifyChanged].
 */
class ToggleState {
    @JvmField
    var status = 0

    @JvmField
    var value: Boolean? = null

    @JvmField
    var onChanged: ((ToggleState) -> Unit)? = null

    fun notifyChanged() {
        onChanged?.invoke(this)
    }
}
