package persistent

/** Collects edits of a persistent list; [build] gives the resulting list. */
interface ListBuilder : MutableList<Any?> {
    fun build(): SourceList<Any?>
}
