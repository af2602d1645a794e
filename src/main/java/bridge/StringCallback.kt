package bridge

/** Receives a result as text (for example a JSON object serialized to a string). */
fun interface StringCallback {
    fun invoke(value: String)
}
