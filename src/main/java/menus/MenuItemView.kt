package menus

import android.content.Context
import menu.PanelMenu

/** A submenu of a panel's menu, opened from [parentMenu]. */
class MenuItemView(context: Context, override val parentMenu: PanelMenu) : PanelMenu(context)
