package menu

import android.content.Context
import androidx.appcompat.view.menu.MenuBuilder

/**
 * The menu of a window panel. A submenu (menus.MenuItemView) keeps the menu it was opened from in
 * [parentMenu], so [rootMenu] finds the panel's own menu from any level.
 */
open class PanelMenu(context: Context) : MenuBuilder(context) {
    open val parentMenu: PanelMenu?
        get() = null

    fun rootMenu(): PanelMenu = parentMenu?.rootMenu() ?: this
}
