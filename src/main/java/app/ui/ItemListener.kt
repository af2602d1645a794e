package app.ui

/** Told of an action on a list item: the item and its position. */
typealias ItemListener = (Any?, Int) -> Unit
