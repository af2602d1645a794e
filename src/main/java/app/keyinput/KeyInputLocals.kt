package app.keyinput

import app.locals.ProvidableLocal

object KeyInputLocals {
    /** The key input handler provided to focus targets (none by default). */
    val KEY = ProvidableLocal()
}
