package app.bookmarks2

import adapters.DeleteOrUpdateAdapter
import com.quadevik.player.app.db.AppDatabase_Impl
import model.BookmarkItem

/**
 * The bookmark DAO the screens use to look a file up and to delete a bookmark row themselves:
 * db for the transaction, deletionAdapter for the delete by id.
 */
class UserIdDao(@JvmField val db: AppDatabase_Impl) {

    @JvmField
    val deletionAdapter: DeleteOrUpdateAdapter = DeleteOrUpdateAdapter(db, 2)

    /** The bookmarks of any type saved for this file on this platform. */
    fun query(fileId: String?, platform: String?): List<BookmarkItem> =
        db.getUserChannelDao().queryByFileAndPlatform(fileId, platform)
}
