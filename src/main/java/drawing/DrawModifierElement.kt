package drawing

import modifier.UiModifier

/** The element that draws its node with [onDraw]; [inspectorInfo] describes it to inspectors. */
class DrawModifierElement(
    @JvmField val onDraw: Function1<Any?, Unit>,
    @JvmField val inspectorInfo: (Any?) -> Unit,
) : UiModifier
