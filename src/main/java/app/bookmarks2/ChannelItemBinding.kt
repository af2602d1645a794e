package app.bookmarks2

import adapters.RecordInsertionAdapter
import androidx.room.RoomDatabase
import com.quadevik.player.app.db.AppDatabase_Impl
import persistence.RoomSqlQuery
import dbutil.DatabaseQuery

/**
 * The DAO the database hands out as its import-data DAO; its rows are the queued custom events
 * (table_custom_event: time, user id, platform), written through [insertAdapter].
 */
class ChannelItemBinding {
    @JvmField
    var database: RoomDatabase? = null

    @JvmField
    var insertAdapter: RecordInsertionAdapter? = null

    constructor(db: AppDatabase_Impl) {
        database = db
        insertAdapter = RecordInsertionAdapter(db, 17)
    }

    /** How many custom events are stored. */
    fun count(): Long {
        val db = database ?: throw IllegalStateException("not the custom event DAO")
        val query = RoomSqlQuery.acquire(0, "select count(*) from table_custom_event")
        db.assertNotSuspendingTransaction()
        val cursor = DatabaseQuery.query(db, query)
        return try {
            if (cursor.moveToFirst()) cursor.getLong(0) else 0L
        } finally {
            cursor.close()
            query.release()
        }
    }
}
