/* Stand-in for the Moloco SDK (com.moloco.sdk): only the members the app calls. */
package com.moloco.sdk.internal

import android.util.Log

/** The SDK's log. */
object MolocoLogger {
    @JvmStatic
    fun error(tag: String, message: String, throwable: Throwable?) {
        Log.e("Moloco$tag", message, throwable)
    }
}
