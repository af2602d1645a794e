package modifier

/** An ordered chain of UI elements (drawing, placement callbacks...) applied to one node. */
interface UiModifier {
    /** This chain followed by [other]. */
    fun then(other: UiModifier): UiModifier =
        if (other === EmptyModifier.INSTANCE) this else Combined(this, other)

    /** [outer] applied before [inner]. */
    class Combined(@JvmField val outer: UiModifier, @JvmField val inner: UiModifier) : UiModifier
}
