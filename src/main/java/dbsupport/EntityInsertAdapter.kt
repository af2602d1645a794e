package dbsupport

/** The database's insertion adapter (one class for every table, by kind). */
typealias EntityInsertAdapter = adapters.RecordInsertionAdapter
