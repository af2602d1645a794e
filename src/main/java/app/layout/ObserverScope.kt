package app.layout

/** Something observing the layout tree; hasParent tells whether it is still attached. */
interface ObserverScope {
    fun hasParent(): Boolean
}
