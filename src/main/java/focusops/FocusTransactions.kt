package focusops

import focus.FocusModifier
import focus.FocusState

/** Gives focus to a node and takes it away, keeping the states along the focus path in step. */
object FocusTransactions {
    /**
     * Clears focus from [node] and everything under it. A captured node only lets go when
     * [forced]. Returns whether focus was cleared.
     */
    @JvmStatic
    fun clearFocus(node: FocusModifier, forced: Boolean): Boolean {
        when (node.focusState) {
            FocusState.Active -> node.setFocusState(FocusState.Inactive)
            FocusState.Captured -> {
                if (!forced) return false
                node.setFocusState(FocusState.Inactive)
            }
            FocusState.ActiveParent, FocusState.DeactivatedParent -> {
                val child = node.focusedChild
                if (child != null && !clearFocus(child, forced)) return false
                node.focusedChild = null
                node.setFocusState(
                    if (node.focusState == FocusState.ActiveParent) FocusState.Inactive else FocusState.Deactivated
                )
            }
            FocusState.Deactivated, FocusState.Inactive -> {}
        }
        return true
    }

    /**
     * Focuses [node]: whatever held focus in its tree is cleared first, then the node becomes
     * Active and its ancestors parents of the focus path. Returns false for a node that cannot
     * take focus or when the current holder refuses to let go.
     */
    @JvmStatic
    fun requestFocus(node: FocusModifier): Boolean {
        if (!node.focusProperties.canFocus || node.focusState == FocusState.Deactivated) return false
        if (node.focusState == FocusState.Active || node.focusState == FocusState.Captured) return true
        var root = node
        while (true) root = root.parent ?: break
        if (!clearFocus(root, false)) return false
        node.setFocusState(FocusState.Active)
        var child = node
        var parent = node.parent
        while (parent != null) {
            parent.focusedChild = child
            parent.setFocusState(
                if (parent.focusState == FocusState.Deactivated) FocusState.DeactivatedParent else FocusState.ActiveParent
            )
            child = parent
            parent = parent.parent
        }
        return true
    }
}
