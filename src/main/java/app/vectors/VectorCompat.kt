package app.vectors

import app.player.adapter.DialogCallback
import com.google.android.gms.ads.AdError

object VectorCompat {

    /** Calls body once per name with all its values. */
    @JvmStatic
    fun forEachEntry(values: DialogCallback, body: (String, List<String>) -> Unit) {
        for ((name, list) in values.entries()) {
            body(name, list)
        }
    }

    /** An error of the Pangle SDK as the Google Mobile Ads SDK reports it. */
    @JvmStatic
    fun createPangleError(errorCode: Int, message: String): AdError = AdError(errorCode, message, "com.pangle.ads")
}
