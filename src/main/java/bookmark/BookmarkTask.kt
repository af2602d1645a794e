package bookmark

import app.util.DatabaseHolder

/**
 * Removes a bookmark from table_app_bookmarks_record; run on a worker thread. [kind] says which:
 * 1 the channel bookmark of user [id] on [platform], 2 the bookmark of share link [id] on
 * [platform]. Without a database nothing is removed.
 */
class BookmarkTask(
    @JvmField val id: String,
    @JvmField val platform: String,
    @JvmField val kind: Int
) : Runnable {
    override fun run() {
        val dao = DatabaseHolder.getDatabase()?.getUserChannelDao() ?: return
        when (kind) {
            1 -> {
                val db = dao.__db
                db.assertNotSuspendingTransaction()
                val stmt = dao.__preparedStmtOfDeleteByUserIdAndPlatform.acquire()
                stmt.bindString(1, id)
                // Channel bookmarks are the rows of book_type 2.
                stmt.bindLong(2, 2L)
                stmt.bindString(3, platform)
                db.beginTransaction()
                try {
                    stmt.executeUpdateDelete()
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                    dao.__preparedStmtOfDeleteByUserIdAndPlatform.release(stmt)
                }
            }
            else -> dao.deleteByLinkAndPlatform(id, platform)
        }
    }
}
