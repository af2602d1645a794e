package body

/** Content sent as a request body; [size] is its length in bytes, null when not known ahead. */
abstract class PaidEventHandler {
    open val size: Long?
        get() = null
}
