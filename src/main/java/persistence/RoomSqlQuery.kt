package persistence

import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.SupportSQLiteQuery

/**
 * A pooled Room query with its bound arguments (Room's RoomSQLiteQuery): acquire it with the
 * number of '?' arguments and the SQL, bind the arguments by 1-based index, run it, release it.
 */
class RoomSqlQuery private constructor(private val query: RoomSQLiteQuery) :
    SupportSQLiteQuery by query, SupportSQLiteProgram by query {

    /** Gives the query back to the pool; it must not be used afterwards. */
    fun release() {
        query.release()
    }

    override fun close() {
        query.close()
    }

    companion object {
        @JvmStatic
        fun acquire(argumentCount: Int, sql: String): RoomSqlQuery =
            RoomSqlQuery(RoomSQLiteQuery.acquire(sql, argumentCount))
    }
}
