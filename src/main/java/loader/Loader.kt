package loader

import retry.ErrorAction

/** The loader's shared error actions. */
object Loader {
    /** Give up on the load without retrying (no delay applies). */
    @JvmField
    val DEFAULT_ACTION = ErrorAction(2, Long.MIN_VALUE + 1)
}
