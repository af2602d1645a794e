package common

/** The state of a request that can be retried: 0 idle (after a failure), 1 loading, 2 loaded. */
class RetryHandler {
    @JvmField
    var state = 0

    companion object {
        @JvmStatic
        fun updateState(handler: RetryHandler, state: Int) {
            handler.state = state
        }
    }
}
