package app.adapters

import adcallback.AdCallback
import adload.LoadedAd
import adunit.AdError2
import adunit.AdRequest2
import android.database.Cursor
import android.util.Log
import debug.DebugConfig
import androidx.room.util.getColumnIndex as roomColumnIndex
import androidx.room.util.getColumnIndexOrThrow as roomColumnIndexOrThrow

/**
 * Column lookups for the hand-written DAO row mapping (Room's CursorUtil: a name also matches a
 * column reported as `name` in backticks or with a table prefix). Open, as the ad listeners extend
 * it: as an [AdCallback] it hears every event of a full-screen ad and only logs it (in debug
 * builds); a listener overrides the events it acts on ([onAdFailed] for either failure).
 */
open class CursorUtil : AdCallback {

    override fun onAdLoaded(ad: LoadedAd, au: AdRequest2) = log("loaded ${au.name}")

    override fun onAdLoadFailed(error: AdError2, au: AdRequest2) {
        log("load failed ${au.name}")
        onAdFailed(error)
    }

    override fun onAdShown() = log("shown")

    override fun onAdImpression() = log("impression")

    override fun onAdClicked() = log("clicked")

    override fun onAdShowFailed(error: AdError2) {
        log("show failed")
        onAdFailed(error)
    }

    /** The ad failed, to load or to show: a listener that treats both alike overrides this. */
    open fun onAdFailed(error: AdError2) = log("failed ${error.code}")

    override fun onClose() = log("closed")

    private fun log(event: String) {
        if (DebugConfig.enabled) {
            Log.i("network_disk", "${javaClass.simpleName} ad $event")
        }
    }

    companion object {
        /** The index of the named column, or -1 when the cursor has none. */
        @JvmStatic
        fun getColumnIndex(cursor: Cursor, name: String): Int = roomColumnIndex(cursor, name)

        /** The index of the named column; throws IllegalArgumentException when the cursor has none. */
        @JvmStatic
        fun getColumnIndexOrThrow(cursor: Cursor, name: String): Int = roomColumnIndexOrThrow(cursor, name)
    }
}
