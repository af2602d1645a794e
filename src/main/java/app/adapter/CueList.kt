package app.adapter

/** Unchangeable lists; [EMPTY] is the one without elements. */
object CueList {
    @JvmField
    val EMPTY: List<Any?> = CueGroup.copyOf(emptyList<Any?>())
}
