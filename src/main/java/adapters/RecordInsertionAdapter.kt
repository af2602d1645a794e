package adapters

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.adapters.InsertionAdapter
import app.channel.UserIdEntity
import app.models.DeviceIds
import app.models.PaidEventHandler
import common.LocalVideo
import download.DownloadItem
import dbsupport.CHANNEL_COLUMNS
import dbsupport.bindChannel
import entities.CacheEventEntity
import entity.ChannelItem
import model.BookmarkItem
import model.DownloadRecord

/**
 * Inserts rows of one table of the app database; kind picks the table: 7 bookmarks, 9 download
 * records, 14 the user's channels (a row with the same id is replaced), 12 queued analytics events
 * (replaced by id), 13 user id sources, 16 subscribe pop-up counts, 17 custom events, 18 imported
 * videos, 19 play history (replaced by id). An id of 0 gets a new id.
 */
class RecordInsertionAdapter(database: RoomDatabase, private val kind: Int) : InsertionAdapter(database) {

    override fun createQuery(): String = when (kind) {
        7 -> "INSERT OR REPLACE INTO `table_app_bookmarks_record` ($BOOKMARK_COLUMNS) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        9 -> "INSERT OR REPLACE INTO `table_download_record` ($DOWNLOAD_RECORD_COLUMNS) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        12 -> "INSERT OR REPLACE INTO `table_tba_event` (`id`,`time`,`event`) VALUES (nullif(?, 0),?,?)"
        13 -> "INSERT OR ABORT INTO `table_app_user_source` (`id`,`source`,`user_id`,`platform`) VALUES (nullif(?, 0),?,?,?)"
        14 -> "INSERT OR REPLACE INTO `table_user_channel` (`_id`,$CHANNEL_COLUMNS) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)"
        16 -> "INSERT OR ABORT INTO `table_user_sub_pop` (`id`,`user_id`,`platform`,`record_count`,`show_count`) VALUES (nullif(?, 0),?,?,?,?)"
        17 -> "INSERT OR ABORT INTO `table_custom_event` (`id`,`time`,`user_id`,`platform`) VALUES (nullif(?, 0),?,?,?)"
        18 -> "INSERT OR ABORT INTO `table_import_data` (`id`,`path`,`name`,`size`,`duration`,`resolution`,`time`) VALUES (nullif(?, 0),?,?,?,?,?,?)"
        19 -> "INSERT OR REPLACE INTO `table_play_history` (`id`,`file_id`,`name`,`path`,`cover_url`,`size`,`duration`,`position`,`resolution`,`user_id`,`platform`,`time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)"
        else -> throw IllegalStateException("no insert of kind $kind")
    }

    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        when (kind) {
            7 -> bindBookmark(statement, entity as BookmarkItem, 1)
            9 -> bindDownloadRecord(statement, entity as DownloadRecord, 1)
            12 -> {
                val event = entity as CacheEventEntity
                statement.bindLong(1, event.id)
                statement.bindLong(2, event.time)
                bindText(statement, 3, event.content)
            }
            13 -> bindUserSource(statement, entity as UserIdEntity, 1)
            14 -> {
                val item = entity as ChannelItem
                statement.bindLong(1, item.subscriberCount.toLong())
                bindChannel(statement, item, 2)
            }
            16 -> bindSubPop(statement, entity as DeviceIds, 1)
            17 -> {
                val event = entity as PaidEventHandler
                statement.bindLong(1, event.id)
                statement.bindLong(2, event.time)
                bindText(statement, 3, event.userId)
                bindText(statement, 4, event.platform)
            }
            18 -> {
                val video = entity as LocalVideo
                statement.bindLong(1, video.id.toLong())
                bindText(statement, 2, video.path)
                bindText(statement, 3, video.name)
                statement.bindLong(4, video.size)
                statement.bindLong(5, video.duration)
                bindText(statement, 6, video.resolution)
                statement.bindLong(7, video.createTime)
            }
            19 -> {
                val item = entity as DownloadItem
                statement.bindLong(1, item.id.toLong())
                bindText(statement, 2, item.fileId)
                bindText(statement, 3, item.name)
                bindText(statement, 4, item.path)
                bindText(statement, 5, item.coverUrl)
                statement.bindLong(6, item.size)
                statement.bindLong(7, item.duration)
                statement.bindLong(8, item.position)
                bindText(statement, 9, item.resolution)
                bindText(statement, 10, item.userId)
                bindText(statement, 11, item.platform)
                statement.bindLong(12, item.time)
            }
            else -> throw IllegalStateException("no insert of kind $kind")
        }
    }

    /** Inserts every entity in one statement loop. */
    fun insertAll(entities: Array<out Any>) {
        insert(entities)
    }
}

internal fun bindText(stmt: SupportSQLiteStatement, index: Int, value: String?) {
    if (value == null) stmt.bindNull(index) else stmt.bindString(index, value)
}

/** Binds id, source (the user id), user_id (the uid) and platform from slot [first] on. */
internal fun bindUserSource(stmt: SupportSQLiteStatement, row: UserIdEntity, first: Int) {
    stmt.bindLong(first, row.id.toLong())
    bindText(stmt, first + 1, row.userId)
    bindText(stmt, first + 2, row.uid)
    bindText(stmt, first + 3, row.platform)
}

/** Binds id, user_id, platform, record_count and show_count from slot [first] on. */
internal fun bindSubPop(stmt: SupportSQLiteStatement, row: DeviceIds, first: Int) {
    stmt.bindLong(first, row.id.toLong())
    bindText(stmt, first + 1, row.userId)
    bindText(stmt, first + 2, row.platform)
    stmt.bindLong(first + 3, row.recordCount.toLong())
    stmt.bindLong(first + 4, row.showCount.toLong())
}
