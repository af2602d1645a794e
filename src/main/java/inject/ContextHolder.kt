package inject

/** Holds the one [value] it was made with (the application context) for whoever builds from it. */
class ContextHolder(@JvmField val value: Any?)
