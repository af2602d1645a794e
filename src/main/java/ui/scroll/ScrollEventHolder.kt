package ui.scroll

/** The scrollable container around an element, provided to the focus targets inside it. */
interface ScrollEventHolder
