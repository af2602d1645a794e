package menu

/** An item of a menu, as AppCompat's menus hold it. */
typealias MenuEntry = androidx.appcompat.view.menu.MenuItemImpl
