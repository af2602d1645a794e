package runtime

object ComposerKeys {
    /** What a composer answers for a slot that holds nothing yet. */
    @JvmField
    val EMPTY: Any = object {
        override fun toString() = "Empty"
    }
}
