package app.db.adapter

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase

/**
 * A DAO's row updater: Room's update-by-key adapter, whose statement and bindings the DAO gives,
 * with the one call the rename uses to update rows at once.
 */
abstract class EntityUpdater(database: RoomDatabase) : EntityDeletionOrUpdateAdapter<Any>(database) {
    /** Updates each row of [items] by its key; gives the number of rows changed. */
    fun updateAll(items: Array<*>): Int {
        @Suppress("UNCHECKED_CAST")
        return handleMultiple(items as Array<out Any>)
    }
}
