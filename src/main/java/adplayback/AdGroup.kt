package adplayback

import android.net.Uri
import app.ads.admob.EventDispatcher
import app.dispatch2.BundleCreator
import app.dispatch2.Bundleable

/**
 * One ad group of a playback: when it plays ([timeUs]), how many ads it has ([count], -1 when
 * unknown), each ad's state, address and duration, and where content resumes after it.
 */
class AdGroup(
    @JvmField val timeUs: Long,
    @JvmField val count: Int,
    @JvmField val originalCount: Int,
    @JvmField val states: IntArray,
    @JvmField val uris: Array<Uri>,
    @JvmField val durationsUs: LongArray,
    @JvmField val contentResumeOffsetUs: Long,
    @JvmField val isServerSideInserted: Boolean
) : Bundleable {
    companion object {
        @JvmField
        val CREATOR: BundleCreator = EventDispatcher(2)
    }
}
