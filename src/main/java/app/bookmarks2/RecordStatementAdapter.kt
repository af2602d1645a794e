package app.bookmarks2

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/**
 * A shared statement the download-record DAO builds (kinds 0 and 1); no DAO method runs one yet,
 * so no SQL is known for them.
 */
class RecordStatementAdapter(database: RoomDatabase, private val kind: Int) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = throw IllegalStateException("no statement of kind $kind")
}
