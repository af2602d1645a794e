package inject

/** Provides a value when asked. */
interface ValueProvider<T> {
    fun get(): T
}
