/*
 * Listens for paid events on one ad unit and logs the revenue with the analytics params, skipping
 * the log while params is null. adContent and callback are not read here.
 */
package app.ads

import adevents.AdTrackerListener
import adevents.AdValue2
import adunit.AdRequest2
import app.player2.AnalyticsParams
import callback.Cb
import com.bumptech.glide.InstantReports

class AdValueTracker(val adUnit: AdRequest2) : AdTrackerListener {
    var adContent: String = ""
    var params: AnalyticsParams? = null
    var callback: Cb? = null

    override fun onAdPaid(adValue: AdValue2) {
        params ?: return
        InstantReports.logAdRevenue(adValue, params!!)
    }
}
