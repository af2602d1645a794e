package saver

/**
 * Keeps values across a re-creation: restored values are taken back by key, and providers
 * registered under a key give the values to save next time.
 */
interface SaveableStateRegistry {
    fun consumeRestoredValue(key: String): Any?

    fun canSave(value: Any): Boolean

    fun registerProvider(key: String, valueProvider: () -> Any?): Entry

    /** A registered provider; unregister takes it off the registry again. */
    interface Entry {
        fun unregister()
    }
}
