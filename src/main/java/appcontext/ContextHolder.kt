package appcontext

import android.content.Context

/** Holds the application context for code that has none at hand; one per process. */
class ContextHolder(context: Context) {

    val context: Context = context.applicationContext ?: context

    companion object {
        @JvmField
        var instance: ContextHolder? = null
    }
}
