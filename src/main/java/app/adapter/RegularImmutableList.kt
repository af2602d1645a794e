package app.adapter

/** Immutable lists; [EMPTY] is the shared list without elements. */
object RegularImmutableList {
    @JvmField
    val EMPTY: List<Nothing> = emptyList()
}
