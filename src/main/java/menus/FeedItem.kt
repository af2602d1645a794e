package menus

import android.view.MenuItem
import menu.PanelMenu

/** Hears a menu's item selections and its mode changes (togglePanel). */
interface FeedItem {
    fun onMenuItemSelected(menu: PanelMenu, item: MenuItem): Boolean

    fun togglePanel(menu: PanelMenu)
}
