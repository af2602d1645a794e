package bookmarkdb

import app.bookmarks2.BookmarkDao
import com.quadevik.player.app.act.sr.LandPageInfo

/**
 * Asked before a landing page is saved as a bookmark: whether the bookmark DAO it is given
 * already holds the page [info] (kind 0), so that it is not saved twice.
 */
class SaveLandPageTask(@JvmField val info: LandPageInfo, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(dao: Any?): Any? =
        (dao as BookmarkDao).queryByLinkIdAndPlatform(info.linkId, info.platform).isNotEmpty()
}
