package toolbar

import android.view.Menu
import android.view.Window

/** The action bar of a toolbar: it tells [window]'s callback when its menu opens or closes. */
class ActionMenuHost(@JvmField val window: Window) {
    private var closing = false

    /** Tells the window callback that the panel's menu closed; a close already under way is not repeated. */
    fun closePanel(menu: Menu?) {
        if (closing) return
        closing = true
        if (menu != null) window.callback?.onPanelClosed(108, menu)
        closing = false
    }
}
