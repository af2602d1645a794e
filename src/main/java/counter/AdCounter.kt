package counter

import scope.AdCache

/** A test of one element of a [ChannelListHolder] chain. */
fun interface AdCounter {
    fun test(element: AdCache): Boolean
}
