package adapters

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import model.BookmarkItem
import model.DownloadRecord

/**
 * Inserts rows of one table; kind picks the table: 7 bookmarks, 9 download records (a row with
 * the same id is replaced).
 */
class RecordInsertionAdapter(database: RoomDatabase, private val kind: Int) : EntityInsertionAdapter<Any>(database) {

    override fun createQuery(): String = when (kind) {
        7 -> "INSERT OR REPLACE INTO `table_app_bookmarks_record` ($BOOKMARK_COLUMNS) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        9 -> "INSERT OR REPLACE INTO `table_download_record` ($DOWNLOAD_RECORD_COLUMNS) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        else -> throw IllegalStateException("no insert of kind $kind")
    }

    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        when (kind) {
            7 -> bindBookmark(statement, entity as BookmarkItem, 1)
            9 -> bindDownloadRecord(statement, entity as DownloadRecord, 1)
            else -> throw IllegalStateException("no insert of kind $kind")
        }
    }
}
