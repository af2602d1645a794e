package focusnav

import focus.FocusModifier
import focus.FocusState
import focustree.FocusTraversal

/**
 * Next/previous focus search: the focusable nodes of the tree in layout order (depth first,
 * children in order), and the one after or before the focused node is offered to onFound, which
 * answers whether it took focus. With nothing focused, the first (or last) node is offered.
 */
object OneDimensionalFocusSearch {
    @JvmStatic
    fun forwardFocusSearch(root: FocusModifier, onFound: (Any?) -> Any?): Boolean = search(root, onFound, true)

    @JvmStatic
    fun backwardFocusSearch(root: FocusModifier, onFound: (Any?) -> Any?): Boolean = search(root, onFound, false)

    private fun search(root: FocusModifier, onFound: (Any?) -> Any?, forward: Boolean): Boolean {
        val order = ArrayList<FocusModifier>()
        collect(root, order)
        if (!forward) order.reverse()
        val active = FocusTraversal.findActiveFocusNode(root)
        val start = if (active == null) 0 else order.indexOf(active) + 1
        for (i in start until order.size) {
            if (onFound(order[i]) as Boolean) return true
        }
        return false
    }

    private fun collect(node: FocusModifier, into: MutableList<FocusModifier>) {
        for (child in node.children) {
            if (child.focusProperties.canFocus && child.focusState != FocusState.Deactivated &&
                child.focusState != FocusState.DeactivatedParent) {
                into.add(child)
            }
            collect(child, into)
        }
    }
}
