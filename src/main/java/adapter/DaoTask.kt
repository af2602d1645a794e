package adapter

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.adapters.InsertionAdapter
import app.channel.UserIdEntity
import entities.CacheEventEntity

/**
 * Inserts the rows of a table; kind picks the table: 12 the queued analytics events
 * (table_tba_event), 13 the user id sources (table_app_user_source). Id 0 gets a new id.
 */
class DaoTask(database: RoomDatabase, private val kind: Int) : InsertionAdapter(database) {

    override fun createQuery(): String = when (kind) {
        12 -> "INSERT OR REPLACE INTO `table_tba_event` (`id`,`time`,`event`) VALUES (nullif(?, 0),?,?)"
        13 -> "INSERT OR ABORT INTO `table_app_user_source` (`id`,`source`,`user_id`,`platform`) VALUES (nullif(?, 0),?,?,?)"
        else -> throw IllegalStateException("no insert of kind $kind")
    }

    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        when (kind) {
            12 -> {
                val event = entity as CacheEventEntity
                statement.bindLong(1, event.id)
                statement.bindLong(2, event.time)
                val text = event.content
                if (text == null) statement.bindNull(3) else statement.bindString(3, text)
            }
            13 -> bindUserSource(statement, entity as UserIdEntity)
            else -> throw IllegalStateException("no insert of kind $kind")
        }
    }

    /** Binds id, source (the user id), user_id (the uid) and platform to slots 1-4. */
    private fun bindUserSource(statement: SupportSQLiteStatement, row: UserIdEntity) {
        statement.bindLong(1, row.id.toLong())
        val values = listOf(row.userId, row.uid, row.platform)
        for ((i, value) in values.withIndex()) {
            if (value == null) statement.bindNull(2 + i) else statement.bindString(2 + i, value)
        }
    }
}
