package dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import entities.CacheEventEntity

/**
 * Deletes or updates rows by id; kind picks the table and operation: 6 deletes a queued analytics
 * event (table_tba_event).
 */
class DaoHelper(database: RoomDatabase, private val kind: Int) : EntityDeletionOrUpdateAdapter<Any>(database) {

    override fun createQuery(): String = when (kind) {
        6 -> "DELETE FROM `table_tba_event` WHERE `id` = ?"
        else -> throw IllegalStateException("no statement of kind $kind")
    }

    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        when (kind) {
            6 -> statement.bindLong(1, (entity as CacheEventEntity).id)
            else -> throw IllegalStateException("no statement of kind $kind")
        }
    }
}
