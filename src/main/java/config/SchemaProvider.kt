package config

/** Provides the event store's database schema, opened with the application context; [version] is the schema version. */
class SchemaProvider(@JvmField val contextProvider: Any?, @JvmField val version: Int)
