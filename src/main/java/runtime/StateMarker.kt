package runtime

/** Decides whether a new state value counts as the same as the old one. */
fun interface StateMarker {
    fun equivalent(a: Any?, b: Any?): Boolean

    companion object {
        /** Values that are equal (==) are the same. */
        @JvmField
        val DEFAULT_POLICY = StateMarker { a, b -> a == b }
    }
}
