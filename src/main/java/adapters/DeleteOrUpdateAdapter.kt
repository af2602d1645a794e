package adapters

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.channel.UserIdEntity
import app.models.DeviceIds
import dbsupport.CHANNEL_COLUMNS
import dbsupport.bindChannel
import entities.CacheEventEntity
import entity.ChannelItem
import model.BookmarkItem
import model.DownloadRecord
import download.DownloadItem

/**
 * Updates or deletes rows of the app database by their id; kind picks the table and the
 * operation: 1 updates a bookmark, 2 deletes a bookmark, 3 updates a download record, 4 deletes a
 * download record, 6 deletes a queued analytics event, 7 updates a user id source, 9 updates a
 * channel, 11 updates a subscribe pop-up count, 12 deletes a play-history row. bind is open to
 * callers that run the statement themselves.
 */
class DeleteOrUpdateAdapter(database: RoomDatabase, private val kind: Int) : EntityDeletionOrUpdateAdapter<Any>(database) {

    override fun createQuery(): String = when (kind) {
        1 -> "UPDATE OR ABORT `table_app_bookmarks_record` SET " +
            BOOKMARK_COLUMNS.split(',').joinToString(",") { "$it = ?" } + " WHERE `id` = ?"
        2 -> "DELETE FROM `table_app_bookmarks_record` WHERE `id` = ?"
        3 -> "UPDATE OR ABORT `table_download_record` SET " +
            DOWNLOAD_RECORD_COLUMNS.split(',').joinToString(",") { "$it = ?" } + " WHERE `id` = ?"
        4 -> "DELETE FROM `table_download_record` WHERE `id` = ?"
        6 -> "DELETE FROM `table_tba_event` WHERE `id` = ?"
        7 -> "UPDATE OR ABORT `table_app_user_source` SET `id` = ?,`source` = ?,`user_id` = ?,`platform` = ? WHERE `id` = ?"
        9 -> "UPDATE OR ABORT `table_user_channel` SET `_id` = ?," +
            CHANNEL_COLUMNS.split(',').joinToString(",") { "$it = ?" } + " WHERE `_id` = ?"
        12 -> "DELETE FROM `table_play_history` WHERE `id` = ?"
        11 -> "UPDATE OR ABORT `table_user_sub_pop` SET `id` = ?,`user_id` = ?,`platform` = ?,`record_count` = ?,`show_count` = ? WHERE `id` = ?"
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
            6 -> statement.bindLong(1, (entity as CacheEventEntity).id)
            7 -> {
                val row = entity as UserIdEntity
                bindUserSource(statement, row, 1)
                statement.bindLong(5, row.id.toLong())
            }
            9 -> {
                val item = entity as ChannelItem
                statement.bindLong(1, item.subscriberCount.toLong())
                bindChannel(statement, item, 2)
                statement.bindLong(12, item.subscriberCount.toLong())
            }
            12 -> statement.bindLong(1, (entity as DownloadItem).id.toLong())
            11 -> {
                val row = entity as DeviceIds
                bindSubPop(statement, row, 1)
                statement.bindLong(6, row.id.toLong())
            }
            else -> throw IllegalStateException("no update or delete of kind $kind")
        }
    }

    /** Writes every entity back; returns how many rows changed. */
    fun handleAll(entities: Array<out Any>): Int = handleMultiple(entities)
}
