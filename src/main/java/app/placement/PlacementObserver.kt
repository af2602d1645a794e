package app.placement

import app.layout.LayoutWrapper

/** Told when its element has been placed, with where. */
interface PlacementObserver {
    fun onPlaced(coordinates: LayoutWrapper)
}
