package app.adapter

/** A list that cannot be changed, copied from another when made. */
class CueGroup private constructor(private val items: List<Any?>) : List<Any?> by items {
    override fun equals(other: Any?): Boolean = items == other

    override fun hashCode(): Int = items.hashCode()

    override fun toString(): String = items.toString()

    companion object {
        /** An unchangeable copy of [items], in their order. */
        @JvmStatic
        fun copyOf(items: Collection<*>): CueGroup = CueGroup(java.util.Collections.unmodifiableList(ArrayList<Any?>(items)))
    }
}
