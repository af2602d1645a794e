package menu

import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuItemImpl

/** Hears the pointer leaving and entering the items of a shown menu. */
interface MenuHoverListener {
    /** The pointer left [item]: tasks queued for [menu] are dropped. */
    fun removeCallbacks(menu: MenuBuilder?, item: MenuItemImpl?)

    /** The pointer entered [item]: its submenu opens after a short delay. */
    fun postTaskAt(menu: MenuBuilder?, item: MenuItemImpl?)
}
