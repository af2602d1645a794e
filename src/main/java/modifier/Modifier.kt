package modifier

/**
 * An element of a UI modifier chain. then() appends another element after this one; the chain
 * keeps the elements in order.
 */
interface Modifier {
    fun then(other: Modifier): Modifier = Chain(this, other)

    /** Two modifiers applied one after the other. */
    class Chain(val outer: Modifier, val inner: Modifier) : Modifier
}
