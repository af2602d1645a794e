package adapter

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * Deletes or updates rows of the custom event table by id. Kind 11 is the one the database builds;
 * its statement comes with the custom event row type, which no file defines yet.
 */
class DaoTaskHelper(database: RoomDatabase, private val kind: Int) : EntityDeletionOrUpdateAdapter<Any>(database) {

    override fun createQuery(): String = throw IllegalStateException("no statement of kind $kind")

    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        throw IllegalStateException("no statement of kind $kind")
    }
}
