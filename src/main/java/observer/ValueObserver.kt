package observer

/**
 * Follows an observable value under a key: it keeps the latest value and is told of each change.
 */
interface ValueObserver {
    val key: Any?

    var latestValue: Any?

    fun onValueChanged(key: Any?, value: Any?)
}
