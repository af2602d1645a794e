package manifest

import android.net.Uri

/**
 * A DASH manifest as the media source uses it: live ([dynamic]) or not, when it was published,
 * where it moved to ([location]), how to sync the clock ([utcTiming]: scheme and value) and its
 * periods.
 */
class MediaManifest(
    @JvmField val dynamic: Boolean,
    @JvmField val publishTimeMs: Long,
    @JvmField val location: Uri?,
    @JvmField val utcTiming: Pair<String, String>?,
    @JvmField val periods: List<Period>
) {
    fun getPeriod(index: Int): Period = periods[index]

    /** One period of the presentation, starting [startMs] after the presentation start. */
    class Period(@JvmField val id: String?, @JvmField val startMs: Long)
}
