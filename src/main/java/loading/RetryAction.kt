package loading

/** The fallback chosen after a load error: [type] 1 another location, 2 another track, excluded for [durationMs]. */
class RetryAction(@JvmField val type: Int, @JvmField val durationMs: Long)
