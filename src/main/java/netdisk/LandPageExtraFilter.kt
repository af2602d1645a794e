/*
 * Applies one landing-page record to an input chosen by kind.
 */
package netdisk

import android.content.Intent
import app.bookmarks2.BookmarkDao
import com.quadevik.player.app.act.sr.LandPageInfo

class LandPageExtraFilter(val landPage: LandPageInfo, val kind: Int) : (Any?) -> Any? {
    override operator fun invoke(input: Any?): Any? = when (kind) {
        0 -> {
            val dao = input as BookmarkDao
            val info = landPage
            // The result is true when any bookmark matches both the link id and the platform.
            dao.queryByLinkIdAndPlatform(info.linkId, info.platform).isNotEmpty()
        }
        else -> {
            (input as Intent).putExtra("landpage_info", landPage)
            Unit
        }
    }
}
