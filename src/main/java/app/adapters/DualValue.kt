package app.adapters

/** A provider built from two others ([kind] 13: the event store, from the schema and the package name). */
class DualValue(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?)
