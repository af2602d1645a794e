package nativead

import adevents.AdListener
import adevents.AdTrackerListener
import adunit.AdRequest2
import android.content.Context
import android.view.ViewGroup
import com.google.firebase.messaging.u1f40_2

/** A native ad unit of one network: it loads for an ad unit and draws the loaded ad into a container. */
interface NativeAdHandle {
    /** What served the loaded ad; null before a load. */
    val adInfo: u1f40_2?

    fun isReady(): Boolean

    fun show(context: Context, container: ViewGroup)

    /** The listener for the ad's paid events. */
    fun setEventListener(listener: AdTrackerListener)

    /** The listener set through [setEventListener]; null while none is set. */
    fun receiveLp(): AdTrackerListener?

    fun load(context: Context, adUnit: AdRequest2)

    fun setAdListener(listener: AdListener)
}
