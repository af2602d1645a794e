package app.adapters

/** A provider built from two others ([kind] 22: the backend registry, from the context and the creation context). */
class ProviderPair(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?)
