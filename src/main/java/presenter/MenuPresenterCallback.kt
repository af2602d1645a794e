package presenter

import androidx.appcompat.view.menu.MenuBuilder

/** Told when a presented menu closes and when a submenu opens. */
interface MenuPresenterCallback {
    fun cancelTask(menu: MenuBuilder?, closeAll: Boolean)

    /** Returns true when the opening was handled. */
    fun openMenu(menu: MenuBuilder): Boolean
}
