package app.platform

import app.focus.FocusState
import app.focus.FocusTargetNode

/** The focus of one screen, whose focus targets hang under root. */
class DefaultFocusManager(val root: FocusTargetNode) {
    /**
     * Takes focus away from the focused target and its ancestors; a captured focus is only taken
     * with force. False when focus stayed.
     */
    fun clearFocus(force: Boolean): Boolean {
        val path = ArrayList<FocusTargetNode>()
        var node: FocusTargetNode? = root
        while (node != null && node.focusState != FocusState.Inactive) {
            path.add(node)
            node = if (node.focusState == FocusState.ActiveParent) activeChild(node) else null
        }
        if (path.isEmpty()) return true
        if (path.last().focusState == FocusState.Captured && !force) return false
        for (target in path.asReversed()) target.focusState = FocusState.Inactive
        return true
    }

    private fun activeChild(node: FocusTargetNode): FocusTargetNode? {
        for (i in 0 until node.children.size) {
            val child = node.children.content[i] as FocusTargetNode
            if (child.focusState != FocusState.Inactive) return child
        }
        return null
    }
}
