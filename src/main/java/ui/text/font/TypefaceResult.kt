package ui.text.font

import kotlinx.coroutines.Deferred

/** The outcome of loading a typeface: at once (Immutable), or later with a stand-in meanwhile (Async). */
sealed class TypefaceResult {
    class Immutable(val value: Any) : TypefaceResult()

    /** current serves until pending has loaded the typeface. */
    class Async(val current: Any, val pending: Deferred<Any>) : TypefaceResult()
}
