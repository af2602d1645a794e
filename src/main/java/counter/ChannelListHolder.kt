package counter

import scope.AdCache

/** A chain of scope elements: one [AdCache] or several joined by [plusContext]. */
interface ChannelListHolder {
    /** Folds the elements outermost first. */
    fun <R> foldSelf(initial: R, operation: (AdCache, R) -> R): R

    /** Folds the elements innermost first. */
    fun <R> fold(initial: R, operation: (R, AdCache) -> R): R

    /** True if [counter] accepts any element of the chain. */
    fun containsKey(counter: AdCounter): Boolean

    /** This chain followed by [context]. */
    fun plusContext(context: ChannelListHolder): ChannelListHolder
}
