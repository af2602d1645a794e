package dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.channel.UserIdEntity
import entities.CacheEventEntity

/**
 * Deletes or updates rows by id; kind picks the table and operation: 6 deletes a queued analytics
 * event (table_tba_event), 7 writes back a user id source (table_app_user_source).
 */
class DaoHelper(database: RoomDatabase, private val kind: Int) : EntityDeletionOrUpdateAdapter<Any>(database) {

    override fun createQuery(): String = when (kind) {
        6 -> "DELETE FROM `table_tba_event` WHERE `id` = ?"
        7 -> "UPDATE OR ABORT `table_app_user_source` SET `id` = ?,`source` = ?,`user_id` = ?,`platform` = ? WHERE `id` = ?"
        else -> throw IllegalStateException("no statement of kind $kind")
    }

    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        when (kind) {
            6 -> statement.bindLong(1, (entity as CacheEventEntity).id)
            7 -> {
                val row = entity as UserIdEntity
                statement.bindLong(1, row.id.toLong())
                val values = listOf(row.userId, row.uid, row.platform)
                for ((i, value) in values.withIndex()) {
                    if (value == null) statement.bindNull(2 + i) else statement.bindString(2 + i, value)
                }
                statement.bindLong(5, row.id.toLong())
            }
            else -> throw IllegalStateException("no statement of kind $kind")
        }
    }
}
