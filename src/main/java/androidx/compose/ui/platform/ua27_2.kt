package androidx.compose.ui.platform

import java.lang.ref.WeakReference

/**
 * The MVP presenter base: ਧ is the model, ች the view (held weakly, so that the presenter never
 * keeps a finished screen alive), 㟟() the view while it is still there. The screen calls 㾯 once
 * its views exist, 㨒 on every resume and ガ when it goes away.
 *
 * The Int argument is the compiled default-argument mask that every subclass passes (4: all
 * defaults); it carries no state.
 */
open class ua27_2 @JvmOverloads constructor(@Suppress("UNUSED_PARAMETER") defaults: Int = 0) {

    @JvmField
    var ਧ: Any? = null

    @JvmField
    var ች: WeakReference<*>? = null

    fun 㟟(): Any? = ች?.get()

    /** The view while it is still there (the same as 㟟()). */
    fun current(): Any? = 㟟()

    /** Start: a presenter with nothing to load when the views appear keeps this default. */
    open fun 㾯() {
    }

    /** Resume: a presenter with nothing to refresh on resume keeps this default. */
    open fun 㨒() {
    }

    /** Destroy: lets go of the view; subclasses release their own work as well. */
    open fun ガ() {
        ች?.clear()
        ች = null
    }
}
