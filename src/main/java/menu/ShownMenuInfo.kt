package menu

import androidx.appcompat.view.menu.MenuBuilder

/** A menu that a cascading popup shows, one per level. */
class ShownMenuInfo(@JvmField val menu: MenuBuilder)
