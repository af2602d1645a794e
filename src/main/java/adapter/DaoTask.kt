package adapter

/** The database's insertion adapter (one class for every table, by kind). */
typealias DaoTask = adapters.RecordInsertionAdapter
