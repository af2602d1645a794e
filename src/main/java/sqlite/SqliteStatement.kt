package sqlite

/**
 * A compiled SQLite statement as the hand-written DAOs bind and run it: the AndroidX
 * SupportSQLiteStatement that Room's shared statements hand out.
 */
typealias SqliteStatement = androidx.sqlite.db.SupportSQLiteStatement
