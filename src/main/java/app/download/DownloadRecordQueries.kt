package app.download

import adapters.DeleteOrUpdateAdapter
import adapters.RecordInsertionAdapter
import app.adapters.CursorUtil
import app.bookmarks2.MraidController
import com.quadevik.player.app.db.AppDatabase_Impl
import dbutil.DatabaseQuery
import model.DownloadRecord
import persistence.RoomConnection
import persistence.RoomSqlQuery

/** The download records of [fileId] (usually one), read on the calling thread. */
fun MraidController.findTaskRecordSync(fileId: String): List<DownloadRecord> {
    val statement = RoomSqlQuery.acquire(1, "select * from table_download_record where fileid=?")
    statement.bindString(1, fileId)
    val database: RoomConnection = context as AppDatabase_Impl
    database.assertNotSuspendingTransaction()
    val cursor = DatabaseQuery.query(database, statement)
    try {
        val result = ArrayList<DownloadRecord>(cursor.count)
        while (cursor.moveToNext()) {
            fun text(column: String): String? {
                val index = CursorUtil.getColumnIndexOrThrow(cursor, column)
                return if (cursor.isNull(index)) null else cursor.getString(index)
            }
            fun number(column: String): Long = cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, column))
            result.add(
                DownloadRecord(
                    number("id").toInt(), number("create_time"), text("name"), text("fileid"), text("url"),
                    number("size"), text("local_path"), number("width").toInt(), number("height").toInt(),
                    text("icon_url"), number("status").toInt(), text("link_id"), text("userId"),
                    text("channelId"), number("privacy").toInt(), text("referer"), number("from").toInt(),
                    text("mime_type"), number("duration"), text("platform")
                )
            )
        }
        return result
    } finally {
        cursor.close()
        statement.release()
    }
}

/** Writes every column of [record] to its row (matched by id). */
fun MraidController.updateSync(record: DownloadRecord) {
    val database: RoomConnection = context as AppDatabase_Impl
    database.assertNotSuspendingTransaction()
    database.beginTransaction()
    try {
        (clickthroughHandler as DeleteOrUpdateAdapter).handle(record)
        database.setTransactionSuccessful()
    } finally {
        database.endTransaction()
    }
}

/** Deletes the row of [record] (matched by id). */
fun MraidController.deleteSync(record: DownloadRecord) {
    val database: RoomConnection = context as AppDatabase_Impl
    database.assertNotSuspendingTransaction()
    database.beginTransaction()
    try {
        (dispatcher as DeleteOrUpdateAdapter).handle(record)
        database.setTransactionSuccessful()
    } finally {
        database.endTransaction()
    }
}

/** Stores [record] as a new row (an id of 0 gets a new one) and returns its id. */
fun MraidController.insertSync(record: DownloadRecord): Long {
    val database: RoomConnection = context as AppDatabase_Impl
    database.assertNotSuspendingTransaction()
    database.beginTransaction()
    try {
        val id = (webView as RecordInsertionAdapter).insertAndReturnId(record)
        database.setTransactionSuccessful()
        return id
    } finally {
        database.endTransaction()
    }
}
