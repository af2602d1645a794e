package app.focus

import app.locals.ProvidableLocal

object FocusPropertiesLocals {
    val KEY = ProvidableLocal()

    /** Resets the node's focus properties to the defaults, then applies its properties modifier. */
    fun refresh(node: FocusTargetNode) {
        node.focusProperties.apply {
            enabled = true
            next = FocusRequesterRegistry.DEFAULT
            previous = FocusRequesterRegistry.DEFAULT
            up = FocusRequesterRegistry.DEFAULT
            down = FocusRequesterRegistry.DEFAULT
            left = FocusRequesterRegistry.DEFAULT
            right = FocusRequesterRegistry.DEFAULT
            start = FocusRequesterRegistry.DEFAULT
            end = FocusRequesterRegistry.DEFAULT
        }
        node.focusPropertiesModifier?.properties?.invoke(node.focusProperties)
    }
}
