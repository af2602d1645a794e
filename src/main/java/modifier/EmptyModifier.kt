package modifier

/** The chain with no elements: whatever follows it is the whole chain. */
class EmptyModifier private constructor() : UiModifier {
    override fun then(other: UiModifier): UiModifier = other

    override fun toString(): String = "Modifier"

    companion object {
        @JvmField
        val INSTANCE = EmptyModifier()
    }
}
