package adapters

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import model.BookmarkItem
import model.DownloadRecord

/**
 * Updates or deletes rows by their id; kind picks the table and the operation: 1 updates a
 * bookmark, 2 deletes a bookmark, 3 updates a download record, 4 deletes a download record. bind is open to callers that run the statement themselves.
 */
class DeleteOrUpdateAdapter(database: RoomDatabase, private val kind: Int) : EntityDeletionOrUpdateAdapter<Any>(database) {

    override fun createQuery(): String = when (kind) {
        1 -> "UPDATE OR ABORT `table_app_bookmarks_record` SET " +
            BOOKMARK_COLUMNS.split(',').joinToString(",") { "$it = ?" } + " WHERE `id` = ?"
        2 -> "DELETE FROM `table_app_bookmarks_record` WHERE `id` = ?"
        3 -> "UPDATE OR ABORT `table_download_record` SET " +
            DOWNLOAD_RECORD_COLUMNS.split(',').joinToString(",") { "$it = ?" } + " WHERE `id` = ?"
        4 -> "DELETE FROM `table_download_record` WHERE `id` = ?"
        else -> throw IllegalStateException("no update or delete of kind $kind")
    }

    public override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        when (kind) {
            1 -> {
                val item = entity as BookmarkItem
                bindBookmark(statement, item, 1)
                statement.bindLong(17, item.id.toLong())
            }
            2 -> statement.bindLong(1, (entity as BookmarkItem).id.toLong())
            3 -> {
                val record = entity as DownloadRecord
                bindDownloadRecord(statement, record, 1)
                statement.bindLong(21, record.id.toLong())
            }
            4 -> statement.bindLong(1, (entity as DownloadRecord).id.toLong())
            else -> throw IllegalStateException("no update or delete of kind $kind")
        }
    }
}
