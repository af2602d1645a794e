package utils

import android.content.Context
import android.view.View
import app.deeplink.isNetworkAvailable
import app.deeplink.setDebouncedClickListener

/** Screen helpers: clicks that ignore a quick second tap, and the network state. */
object AppUtils {
    /** Sets [listener] on [view]; taps within a second of a handled one are ignored. */
    @JvmStatic
    fun setOnSafeClickListener(view: View, listener: View.OnClickListener?) {
        view.setDebouncedClickListener(listener)
    }

    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean = context.isNetworkAvailable
}
