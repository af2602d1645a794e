package com.moloco.sdk.acm.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/**
 * A shared update/delete statement of the app database; kind picks the SQL. The DAOs acquire it,
 * bind the arguments in the order of the placeholders, run it in a transaction and release it.
 */
class AppDatabaseStatement(database: RoomDatabase, private val kind: Int) : SharedSQLiteStatement(database) {

    override fun createQuery(): String = when (kind) {
        // bookmarks: linkId, platform
        18 -> "DELETE FROM table_app_bookmarks_record WHERE linkId=? AND platform=?"
        // bookmarks: url, book_type
        19 -> "DELETE FROM table_app_bookmarks_record WHERE url=? AND book_type=?"
        // bookmarks: userId, book_type, platform
        20 -> "DELETE FROM table_app_bookmarks_record WHERE userId=? AND book_type=? AND platform=?"
        // play history: path
        21 -> "DELETE FROM table_play_history WHERE path=?"
        // download records: the new status, the status every other row keeps
        26 -> "UPDATE table_download_record SET status=? WHERE status!=?"
        // download records: the new status, the status to replace
        27 -> "UPDATE table_download_record SET status=? WHERE status=?"
        // download records: the new status, the file id
        28 -> "UPDATE table_download_record SET status=? WHERE fileid=?"
        else -> throw IllegalStateException("no statement of kind $kind")
    }
}
