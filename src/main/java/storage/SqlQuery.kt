package storage

import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.SupportSQLiteQuery

/**
 * A pooled, bindable query taken as acquire(argument count, sql). It is Room's RoomSQLiteQuery:
 * the bindings are kept until the query runs, and release() hands it back to Room's pool.
 */
class SqlQuery private constructor(private val query: RoomSQLiteQuery) :
    SupportSQLiteQuery by query, SupportSQLiteProgram by query {

    fun release() {
        query.release()
    }

    companion object {
        @JvmStatic
        fun acquire(argCount: Int, sql: String): SqlQuery = SqlQuery(RoomSQLiteQuery.acquire(sql, argCount))
    }
}
