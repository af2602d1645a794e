package upstream

import com.facebook.appevents.u40c6_2
import com.google.android.exoplayer2.upstream.HttpDataSource
import loading.RetryAction

/** Chooses how to fall back after a failed load. */
object ConsentDismissListener {
    /**
     * Only an HTTP answer of 403, 404, 410, 416, 500 or 503 (the load error's exception, [u40c6_2.㰄])
     * allows a fallback: another location when one is left (excluded for 5 minutes), else another
     * track (excluded for 1 minute); null when there is none.
     */
    @JvmStatic
    fun selectFallback(options: HwInfoStorage, error: u40c6_2): RetryAction? {
        val exception = error.㰄 as? HttpDataSource.InvalidResponseCodeException ?: return null
        if (exception.responseCode !in listOf(403, 404, 410, 416, 500, 503)) return null
        return when {
            options.isFallbackAvailable(1) -> RetryAction(1, 300_000L)
            options.isFallbackAvailable(2) -> RetryAction(2, 60_000L)
            else -> null
        }
    }
}
