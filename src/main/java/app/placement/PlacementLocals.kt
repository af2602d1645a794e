package app.placement

import app.locals.ProvidableLocal

object PlacementLocals {
    /** The placement listener provided to focus targets (none by default). */
    val KEY = ProvidableLocal()
}
