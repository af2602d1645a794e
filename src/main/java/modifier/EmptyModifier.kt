package modifier

/** The chain with no elements: whatever follows it is the whole chain (of either modifier kind). */
class EmptyModifier private constructor() : UiModifier, Modifier {
    override fun then(other: UiModifier): UiModifier = other

    override fun then(other: Modifier): Modifier = other

    override fun toString(): String = "Modifier"

    companion object {
        @JvmField
        val INSTANCE = EmptyModifier()
    }
}
