package timing

/** A test of one element (which elements a list edit keeps or drops). */
fun interface UtcTiming {
    fun test(element: Any?): Boolean
}
