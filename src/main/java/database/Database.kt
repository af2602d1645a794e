package database

/** A database's open helper, as an open-helper factory creates it from a configuration. */
typealias Database = androidx.sqlite.db.SupportSQLiteOpenHelper
