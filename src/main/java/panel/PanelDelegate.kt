package panel

import android.view.Window
import menu.PanelMenu

/**
 * Keeps the panels of a [window] and closes them, telling the window's callback. The callback is
 * only told while the host is not [isDestroyed].
 */
class PanelDelegate(@JvmField val window: Window, @JvmField val hasActionBar: Boolean) {
    @JvmField
    var panels: Array<PanelState?>? = null

    @JvmField
    var isDestroyed: Boolean = false

    /** Tells the window callback that [panel] (with [menu], the panel's menu when null) closed. */
    fun callOnPanelClosed(featureId: Int, panel: PanelState?, menu: PanelMenu?) {
        val closedMenu = menu ?: panel?.menu
        if (panel != null && !panel.isOpen) return
        val callback = window.callback
        if (callback != null && !isDestroyed && closedMenu != null) {
            callback.onPanelClosed(featureId, closedMenu)
        }
    }

    /** Closes [panel]; with [doCallback] the window callback hears of it. */
    fun closePanel(panel: PanelState, doCallback: Boolean) {
        if (doCallback && panel.isOpen) {
            callOnPanelClosed(panel.featureId, panel, null)
        }
        panel.isOpen = false
    }
}
