package util

/** An event handed to each registered listener in turn. */
interface ListenerEvent {
    fun invoke(o: Any?)
}
