package brilanix

import adevents.AdTrackerListener
import android.content.Context
import android.widget.FrameLayout
import com.google.firebase.messaging.u1f40_2

/** A banner or MREC of one network: it loads, reports to its load callback and shows in a container. */
interface BrilaNixAd {
    /** Shows the loaded banner in [container]. */
    fun attachContainer(container: FrameLayout)

    /** What served the loaded banner; null before a load. */
    fun getAdInfo(): u1f40_2?

    /** The listener for the banner's paid events. */
    fun setCallback(listener: AdTrackerListener)

    fun load(ctx: Context)

    fun setListener(listener: BannerListener)
}
