package transform

/** Turns a value into another (here a metric into the bytes that are sent). */
interface Transformer {
    fun apply(t: Any?): Any?
}
