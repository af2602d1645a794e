package app.focusops

import app.focus.FocusState
import app.focus.FocusTargetNode
import app.platform.DefaultFocusManager

object FocusTransactions {
    /**
     * Moves focus to node: the focus held elsewhere in its tree is cleared (unless captured), node
     * becomes Active and its ancestors ActiveParent. A node not placed yet takes focus when it is
     * placed. False when node cannot take focus now.
     */
    fun requestFocus(node: FocusTargetNode): Boolean {
        if (!node.focusProperties.enabled) return false
        if (node.focusState == FocusState.Active || node.focusState == FocusState.Captured) return true
        if (node.layoutCoordinates == null) {
            node.pendingFocusRequest = true
            return false
        }
        var root = node
        while (true) root = root.parentFocusTarget ?: break
        if (!DefaultFocusManager(root).clearFocus(false)) return false
        node.focusState = FocusState.Active
        var parent = node.parentFocusTarget
        while (parent != null) {
            parent.focusState = FocusState.ActiveParent
            parent = parent.parentFocusTarget
        }
        return true
    }
}
