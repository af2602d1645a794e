package app.focus

import app.collection.ObjectVector

/**
 * Listens to the focus of the targets inside it: onFocusEvent gets their combined state (the
 * first focused one's, else Inactive) whenever one of them changes.
 */
class FocusEventLocal(val onFocusEvent: (FocusState) -> Unit) {
    val targets = ObjectVector<FocusTargetNode>(arrayOfNulls(16))

    fun addTarget(node: FocusTargetNode) {
        targets.add(node)
        notifyFocusChanged()
    }

    fun removeTarget(node: FocusTargetNode) {
        targets.remove(node)
        notifyFocusChanged()
    }

    fun notifyFocusChanged() {
        var state = FocusState.Inactive
        for (i in 0 until targets.size) {
            val target = targets.content[i] as FocusTargetNode
            if (target.focusState != FocusState.Inactive) {
                state = target.focusState
                break
            }
        }
        onFocusEvent(state)
    }
}
