package app.scroll

import app.locals.ProvidableLocal

object ScrollLocals {
    /** The scroll event holder provided to focus targets (none by default). */
    val KEY = ProvidableLocal()
}
