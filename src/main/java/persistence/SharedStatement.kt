package persistence

/**
 * A reusable prepared statement of one database (acquire, bind, run, release): Room's
 * SharedSQLiteStatement.
 */
typealias SharedStatement = androidx.room.SharedSQLiteStatement
