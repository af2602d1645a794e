package app.focus

import app.collection.ObjectVector

/** A focus requester: the targets it moves focus to (see FocusRequesterRegistry). */
class FocusRequesterLocal {
    val focusTargets = ObjectVector<FocusTargetNode>(arrayOfNulls(16))

    fun addTarget(node: FocusTargetNode) {
        focusTargets.add(node)
    }

    fun removeTarget(node: FocusTargetNode) {
        focusTargets.remove(node)
    }
}
