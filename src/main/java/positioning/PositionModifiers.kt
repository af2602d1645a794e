package positioning

import layout.LayoutNodeInfo
import modifier.UiModifier

object PositionModifiers {
    /** [modifier] followed by an element that hands [onPositioned] each placement of the node. */
    @JvmStatic
    fun onPositioned(modifier: UiModifier, onPositioned: (LayoutNodeInfo) -> Unit): UiModifier =
        modifier.then(OnPositioned(onPositioned))

    class OnPositioned(@JvmField val callback: (LayoutNodeInfo) -> Unit) : UiModifier
}
