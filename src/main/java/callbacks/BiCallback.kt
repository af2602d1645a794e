package callbacks

/** Receives a result made of two values. */
fun interface BiCallback {
    fun invoke(first: Any?, second: Any?)
}
