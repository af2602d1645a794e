package panel

import menu.PanelMenu

/** One window panel: its feature id, its menu and whether it is open. */
class PanelState(@JvmField val featureId: Int) {
    @JvmField
    var menu: PanelMenu? = null

    @JvmField
    var isOpen: Boolean = false
}
