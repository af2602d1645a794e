package menuview

import menu.MenuPresenterListener
import menu.PanelMenu

/**
 * The presenter of a toolbar's overflow: its own [menu], and the [listener] the events of the
 * other menus it opens go on to.
 */
class ToolbarHost(@JvmField var menu: PanelMenu?, @JvmField var listener: MenuPresenterListener?)
