package focus

import modifier.Modifier

/**
 * Shared focus elements of a modifier chain. resetModifier restores default focus properties for
 * the nodes after it.
 */
object FocusLocals {
    @JvmField
    val resetModifier: Modifier = object : Modifier {}
}
