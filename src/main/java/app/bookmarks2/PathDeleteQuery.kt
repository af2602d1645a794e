package app.bookmarks2

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/**
 * A shared statement the channel DAO builds (kinds 8 and 9); no DAO method runs one yet, so no
 * SQL is known for them.
 */
class PathDeleteQuery(database: RoomDatabase, private val kind: Int) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = throw IllegalStateException("no statement of kind $kind")
}
