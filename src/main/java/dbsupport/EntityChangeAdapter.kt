package dbsupport

/** The database's update/delete adapter (one class for every table, by kind). */
typealias EntityChangeAdapter = adapters.DeleteOrUpdateAdapter
