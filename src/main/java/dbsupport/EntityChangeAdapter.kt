package dbsupport

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import entity.ChannelItem

/**
 * Writes changed rows back by their id; kind picks the table: 9 the user's channels, matched on
 * `_id`.
 */
class EntityChangeAdapter(database: RoomDatabase, private val kind: Int) : EntityDeletionOrUpdateAdapter<Any>(database) {

    override fun createQuery(): String = when (kind) {
        9 -> "UPDATE OR ABORT `table_user_channel` SET `_id` = ?," +
            CHANNEL_COLUMNS.split(',').joinToString(",") { "$it = ?" } + " WHERE `_id` = ?"
        else -> throw IllegalStateException("no update of kind $kind")
    }

    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        when (kind) {
            9 -> {
                val item = entity as ChannelItem
                statement.bindLong(1, item.subscriberCount.toLong())
                bindChannel(statement, item, 2)
                statement.bindLong(12, item.subscriberCount.toLong())
            }
            else -> throw IllegalStateException("no update of kind $kind")
        }
    }

    /** Writes every entity back; returns how many rows changed. */
    fun handleAll(entities: Array<out Any>): Int = handleMultiple(entities)
}
