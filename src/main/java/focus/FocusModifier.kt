package focus

import android.graphics.Rect
import modifier.Modifier

/**
 * A focusable node of the focus tree: its state, its parent and children (in layout order), the
 * child on the path to the focused node, its focus properties and its bounds on screen.
 */
class FocusModifier(initialState: FocusState = FocusState.Inactive) : Modifier {
    private var state: FocusState = initialState

    val focusState: FocusState get() = state

    fun setFocusState(value: FocusState) {
        state = value
    }

    var parent: FocusModifier? = null
        private set
    val children: MutableList<FocusModifier> = ArrayList()
    var focusedChild: FocusModifier? = null
    val focusProperties = FocusProperties()
    val bounds = Rect()

    fun addChild(child: FocusModifier) {
        child.parent?.children?.remove(child)
        child.parent = this
        children.add(child)
    }
}
