package menu

/** A menu as its presenters and callbacks see it. */
typealias MenuModel = androidx.appcompat.view.menu.MenuBuilder
