package dao

/** The database's update/delete adapter (one class for every table, by kind). */
typealias DaoHelper = adapters.DeleteOrUpdateAdapter
