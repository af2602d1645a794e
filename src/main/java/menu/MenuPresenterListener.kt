package menu

/** Told when a panel's menu closes (or is updated while closing) and when one opens. */
interface MenuPresenterListener {
    fun onMenuItemUpdated(menu: PanelMenu, allMenusAreClosing: Boolean)

    /** Returns true when the opening was handled. */
    fun onPanelOpened(menu: PanelMenu): Boolean
}
