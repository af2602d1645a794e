package elements

import counter.AdCounter
import counter.ChannelListHolder
import scope.AdCache

/** What every single scope element does the same way. */
object ElementDefaults {
    @JvmStatic
    fun containsKey(element: AdCache, counter: AdCounter): Boolean = counter.test(element)

    @JvmStatic
    fun <R> fold(element: AdCache, initial: R, operation: (R, AdCache) -> R): R = operation(initial, element)

    @JvmStatic
    fun plus(element: AdCache, context: ChannelListHolder): ChannelListHolder = Combined(element, context)

    /** [outer] followed by [inner]. */
    class Combined(
        @JvmField val outer: ChannelListHolder,
        @JvmField val inner: ChannelListHolder,
    ) : ChannelListHolder {
        override fun <R> foldSelf(initial: R, operation: (AdCache, R) -> R): R =
            inner.foldSelf(outer.foldSelf(initial, operation), operation)

        override fun <R> fold(initial: R, operation: (R, AdCache) -> R): R =
            inner.fold(outer.fold(initial, operation), operation)

        override fun containsKey(counter: AdCounter): Boolean = outer.containsKey(counter) || inner.containsKey(counter)

        override fun plusContext(context: ChannelListHolder): ChannelListHolder = Combined(this, context)
    }
}
