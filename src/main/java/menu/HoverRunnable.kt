package menu

import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuItemImpl

/**
 * The delayed task of a hover over a menu item ([kind] 0): closes the menu shown after [menu],
 * then opens the hovered item's submenu if the item is enabled and has one. [owner] is the hover
 * listener that posted it.
 */
class HoverRunnable(
    @JvmField val kind: Int,
    @JvmField val owner: Any?,
    @JvmField val next: ShownMenuInfo?,
    @JvmField val item: MenuItemImpl?,
    @JvmField val menu: MenuBuilder?
) : Runnable {
    override fun run() {
        next?.menu?.close(false)
        if (item != null && item.isEnabled && item.hasSubMenu()) {
            menu?.performItemAction(item, 0)
        }
    }
}
