package provider

/** Provides a value derived from the application context [contextProvider] gives; [kind] 0 the package name, 1 the creation context of backends. */
class ContextValueProvider(@JvmField val contextProvider: Any?, @JvmField val kind: Int)
