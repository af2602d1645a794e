package app.deeplink

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.view.View
import android.widget.ImageView

/**
 * The extensions of MediaExtensionsKt.kt under the facade name the screens call them by
 * (MediaExtensionsKt.setDebouncedClickListener(view, listener) and so on).
 */
object MediaExtensionsKt {
    @JvmStatic
    fun setDebouncedClickListener(view: View, listener: View.OnClickListener?) = view.setDebouncedClickListener(listener)

    /** A click that is safe from quick repeats: the same as setDebouncedClickListener. */
    @JvmStatic
    fun setOnSafeClick(view: View, listener: View.OnClickListener?) = view.setDebouncedClickListener(listener)

    @JvmStatic
    fun registerLocalReceiver(context: Context, receiver: BroadcastReceiver, filter: IntentFilter) =
        context.registerLocalReceiver(receiver, filter)

    @JvmStatic
    fun unregisterLocalReceiver(context: Context, receiver: BroadcastReceiver) = context.unregisterLocalReceiver(receiver)

    /** Loads [url] into [view] with no placeholder, center-cropped when asked, with corners of [radius]. */
    @JvmStatic
    fun loadImage(view: ImageView, url: String, centerCrop: Boolean, radius: Float) =
        view.loadImageWithoutPlaceholder(url, centerCrop, radius)
}
