package app.bookmarks

import adapters.DeleteOrUpdateAdapter
import app.util.DatabaseHolder

/**
 * Bookmark write run on a worker thread; mode 3 removes the bookmarks of file [fileId] on
 * [platform] (nothing without a database).
 */
class BookmarkWorker(val fileId: String, val platform: String, val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            3 -> {
                val dao = DatabaseHolder.getDatabase()?.getUserChannelDao() ?: return
                val rows = dao.queryByFileAndPlatform(fileId, platform)
                if (rows.isEmpty()) return
                val deleter = DeleteOrUpdateAdapter(dao.__db, 2)
                dao.__db.runInTransaction { rows.forEach { deleter.handle(it) } }
            }
        }
    }
}
