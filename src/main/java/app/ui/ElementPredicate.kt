package app.ui

/** A test on one element of a modifier chain. */
fun interface ElementPredicate {
    fun test(element: Any): Boolean
}
