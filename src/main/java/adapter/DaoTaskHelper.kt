package adapter

/** The database's update/delete adapter (one class for every table, by kind). */
typealias DaoTaskHelper = adapters.DeleteOrUpdateAdapter
