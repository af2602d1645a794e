package androidx.compose.ui.platform

import java.lang.ref.WeakReference

/**
 * The MVP presenter base: model is the model, viewRef the view (held weakly, so that the presenter never
 * keeps a finished screen alive), view() the view while it is still there. The screen calls start once
 * its views exist, resume on every resume and destroy when it goes away.
 *
 * The Int argument is the compiled default-argument mask that every subclass passes (4: all
 * defaults); it carries no state.
 */
open class BasePresenter @JvmOverloads constructor(@Suppress("UNUSED_PARAMETER") defaults: Int = 0) {

    @JvmField
    var model: Any? = null

    @JvmField
    var viewRef: WeakReference<*>? = null

    fun view(): Any? = viewRef?.get()

    /** The view while it is still there (the same as view()). */
    fun current(): Any? = view()

    /** Start: a presenter with nothing to load when the views appear keeps this default. */
    open fun start() {
    }

    /** Resume: a presenter with nothing to refresh on resume keeps this default. */
    open fun resume() {
    }

    /** Destroy: lets go of the view; subclasses release their own work as well. */
    open fun destroy() {
        viewRef?.clear()
        viewRef = null
    }
}
