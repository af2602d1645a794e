package com.bumptech.glide

/** The app's toasts of a string resource (its own helper in this package, not Glide's). */
object ToastUtils {
    /** Shows the string resId in a short toast, on the main thread. */
    @JvmStatic
    fun showToast(resId: Int) = u36de_2.ᩌ(resId)
}
