package focustree

import focus.FocusModifier
import focus.FocusState

/** Walks the focus tree along the path of focused nodes. */
object FocusTraversal {
    /** The node that holds focus under [node] (the node itself when it is focused), or null. */
    @JvmStatic
    fun findActiveFocusNode(node: FocusModifier): FocusModifier? = when (node.focusState) {
        FocusState.Active, FocusState.Captured -> node
        FocusState.ActiveParent, FocusState.DeactivatedParent -> node.focusedChild?.let { findActiveFocusNode(it) }
        FocusState.Deactivated, FocusState.Inactive -> null
    }

    /** The parent of [node] that has it as its focused child, or null. */
    @JvmStatic
    fun findActiveParent(node: FocusModifier): FocusModifier? {
        val parent = node.parent ?: return null
        return if (parent.focusedChild === node) parent else null
    }
}
