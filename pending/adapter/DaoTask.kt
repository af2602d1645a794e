package adapter

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import entities.CacheEventEntity

/**
 * Inserts the rows of an event table; kind picks the table: 12 the queued analytics events
 * (table_tba_event; id 0 gets a new id).
 */
class DaoTask(database: RoomDatabase, private val kind: Int) : EntityInsertionAdapter<Any>(database) {

    override fun createQuery(): String = when (kind) {
        12 -> "INSERT OR REPLACE INTO `table_tba_event` (`id`,`time`,`event`) VALUES (nullif(?, 0),?,?)"
        else -> throw IllegalStateException("no insert of kind $kind")
    }

    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        when (kind) {
            12 -> {
                val event = entity as CacheEventEntity
                statement.bindLong(1, event.id)
                statement.bindLong(2, event.time)
                val text = event.event
                if (text == null) statement.bindNull(3) else statement.bindString(3, text)
            }
            else -> throw IllegalStateException("no insert of kind $kind")
        }
    }
}
