package menu

import android.os.Handler

/**
 * A popup that shows a menu and, level by level, its submenus. [handler] runs the delayed hover
 * tasks; [shownMenus] lists the shown menus from the outermost in.
 */
class CascadingPopup(@JvmField val handler: Handler) {
    @JvmField
    val shownMenus: MutableList<ShownMenuInfo> = ArrayList()
}
