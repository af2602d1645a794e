/*
 * Handles the outcome of an app-open load started by AdmobAppOpenAd: a success writes the ad and
 * its adInfo into that owner, a failure is reported as an AdError2, and either way the owner's
 * loadCallback is told.
 */
package app.ads.admob

import adunit.AdError2
import adunit.AdRequest2
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.firebase.messaging.u1f40_2
import io.bidmachine.media3.exoplayer.u37d0_2

class AdmobAppOpenLoadCallback(val owner: AdmobAppOpenAd, val adUnit: AdRequest2) : AppOpenAd.AppOpenAdLoadCallback() {

    override fun onAdFailedToLoad(error: LoadAdError) {
        owner.loadCallback?.onAdLoadFailed(AdError2("admob" + error.message, error.code), adUnit)
    }

    override fun onAdLoaded(ad: AppOpenAd) {
        owner.loadedAd = ad
        val responseInfo = ad.responseInfo
        val adInfo = u1f40_2("admob", adUnit.adUnitId)
        responseInfo.loadedAdapterResponseInfo?.let { adInfo.䄼(it.adSourceName) }
        adInfo.㙶 = "24.5.0"
        adInfo.㟐 = "Open"
        owner.adInfo = adInfo
        ad.onPaidEventListener = u37d0_2(owner, 28)
        // Called last, so a listener that checks isReady or calls show from here already finds the
        // ad and adInfo in place.
        owner.loadCallback?.onAdLoaded(owner, adUnit)
    }

}
