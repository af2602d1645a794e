package app.focus

/** Refreshes a target's focus properties (what a target runs when its inputs change). */
class FocusNodeAction private constructor() : (FocusTargetNode) -> Unit {
    override fun invoke(node: FocusTargetNode) = FocusPropertiesLocals.refresh(node)

    companion object {
        @JvmField
        val INSTANCE = FocusNodeAction()
    }
}
