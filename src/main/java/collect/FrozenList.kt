package collect

/** A list whose elements are fixed when it is made: a copy, so later changes to the source do not show. */
class FrozenList<E> private constructor(private val items: List<E>) : AbstractList<E>(), FrozenCollection<E> {
    override val size: Int get() = items.size

    override fun get(index: Int): E = items[index]

    companion object {
        private val EMPTY = FrozenList<Any?>(emptyList())

        @JvmStatic
        fun <E> copyOf(items: Collection<E>): FrozenList<E> {
            @Suppress("UNCHECKED_CAST")
            return if (items is FrozenList<*>) items as FrozenList<E> else FrozenList(ArrayList(items))
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <E> empty(): FrozenList<E> = EMPTY as FrozenList<E>
    }
}
