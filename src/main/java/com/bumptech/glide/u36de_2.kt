package com.bumptech.glide

import android.widget.Toast
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.u3a12_2
import com.quadevik.player.app.TheApplication
import transform.ContentTransform

/**
 * The app's own helpers in the Glide package (not Glide's): toasts of a string resource, shown on
 * the main thread from any thread, and the factory of values handed down the UI tree.
 */
object u36de_2 {
    /** Shows the string resId in a short toast. */
    @JvmStatic
    fun ᩌ(resId: Int) = show(resId, Toast.LENGTH_SHORT)

    /** Shows the string resId in a long toast. */
    @JvmStatic
    fun 䃮(resId: Int) = show(resId, Toast.LENGTH_LONG)

    /** Shows the string resId in a short toast (the playback and network error notices). */
    @JvmStatic
    fun ጽ(resId: Int) = show(resId, Toast.LENGTH_SHORT)

    /** Shows a short toast with [content]'s view (its message after its icon). */
    @JvmStatic
    fun ᤋ(content: u3a12_2) {
        TheApplication.mainHandler.post {
            val context = TheApplication.instance
            val toast = Toast(context)
            toast.view = content.ệ(context)
            toast.duration = Toast.LENGTH_SHORT
            if (content.㣑 != 0) toast.setGravity(content.㣑, 0, 0)
            toast.show()
        }
    }

    /** A value handed down the UI tree whose default comes from defaultFactory. */
    @JvmStatic
    fun 䄼(defaultFactory: () -> Any?): ContentTransform = ContentTransform(defaultFactory)

    private fun show(resId: Int, duration: Int) {
        TheApplication.mainHandler.post {
            val context = TheApplication.instance
            Toast.makeText(context, context.getString(resId), duration).show()
        }
    }
}
