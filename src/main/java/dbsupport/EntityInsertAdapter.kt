package dbsupport

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import entity.ChannelItem

/**
 * Inserts rows; kind picks the table: 14 the user's channels (a channel with the same `_id`
 * replaces the stored one; `_id` 0 gets a new id).
 */
class EntityInsertAdapter(database: RoomDatabase, private val kind: Int) : EntityInsertionAdapter<Any>(database) {

    override fun createQuery(): String = when (kind) {
        14 -> "INSERT OR REPLACE INTO `table_user_channel` (`_id`,$CHANNEL_COLUMNS) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)"
        else -> throw IllegalStateException("no insert of kind $kind")
    }

    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        when (kind) {
            14 -> {
                val item = entity as ChannelItem
                statement.bindLong(1, item.subscriberCount.toLong())
                bindChannel(statement, item, 2)
            }
            else -> throw IllegalStateException("no insert of kind $kind")
        }
    }

    /** Inserts every entity in one statement loop. */
    fun insertAll(entities: Array<out Any>) {
        insert(entities)
    }
}
