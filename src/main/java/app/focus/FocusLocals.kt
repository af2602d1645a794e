package app.focus

import app.locals.ProvidableLocal

/** The enclosing focus target, provided by each target to the ones inside it. */
object ParentFocusLocal {
    val KEY = ProvidableLocal()
}

/** The focus event listener provided to the targets inside it. */
object FocusEventLocals {
    val KEY = ProvidableLocal()
}

/** The focus requester provided to the targets inside it. */
object FocusRequesterLocals {
    val KEY = ProvidableLocal()
}
