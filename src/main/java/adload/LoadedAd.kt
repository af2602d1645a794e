package adload

import adcallback.AdCallback
import adevents.AdTrackerListener
import adunit.AdRequest2
import android.app.Activity
import android.content.ContextWrapper
import com.google.firebase.messaging.u1f40_2

/**
 * A full-screen ad of one network: it loads for an ad unit, reports to its load callback, holds at
 * most one loaded ad and shows it once.
 */
interface LoadedAd {
    /** What served the loaded ad (network, unit, SDK version, format); null before a load. */
    val adInfo: u1f40_2?

    fun isReady(): Boolean

    fun show(activity: Activity)

    /** The listener for the ad's paid events. */
    fun setListener(listener: AdTrackerListener)

    fun load(context: ContextWrapper, adUnit: AdRequest2)

    fun setLoadCallback(listener: AdCallback)
}
