package loader

/**
 * What to do after a load failed: [type] 0 retry, 1 retry with the error count reset, 2 give up,
 * 3 give up and fail the source; [retryDelayMs] is the wait before a retry.
 */
class RetryAction(@JvmField val type: Int, @JvmField val resetErrorCount: Boolean, @JvmField val retryDelayMs: Long) {
    fun isRetry(): Boolean = type == 0 || type == 1
}
