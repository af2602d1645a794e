package collect

/** A list whose elements are fixed when it is made: a copy, so later changes to the source do not show. */
class FrozenList<out E> private constructor(private val items: List<E>) : AbstractList<E>(), FrozenCollection<E> {
    override val size: Int get() = items.size

    override fun get(index: Int): E = items[index]

    companion object {
        private val EMPTY = FrozenList<Nothing>(emptyList())

        @JvmStatic
        fun <E> copyOf(items: Collection<E>): FrozenList<E> {
            @Suppress("UNCHECKED_CAST")
            return if (items is FrozenList<*>) items as FrozenList<E> else FrozenList(ArrayList(items))
        }

        /** The empty list (it is a list of any element type). */
        @JvmStatic
        fun empty(): FrozenList<Nothing> = EMPTY
    }
}
