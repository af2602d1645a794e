package retry

/** What a loader does after a load error: [type] 0 retry, 1 retry with the error count reset, 2 give up; [retryDelayMs] before a retry. */
class ErrorAction(@JvmField val type: Int, @JvmField val retryDelayMs: Long)

