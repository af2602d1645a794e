package runtime

/**
 * Holds the marker for a composition slot that has no remembered value yet.
 */
object LazyValue2 {
    @JvmField
    val Empty: Any = object {
        override fun toString() = "Empty"
    }
}
