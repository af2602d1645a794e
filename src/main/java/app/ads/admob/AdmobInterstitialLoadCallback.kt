/*
 * Completes an interstitial load for AdmobInterstitialAd. A success stores the ad, builds an
 * adInfo tagged "Interstitial" that carries the adapter's source name when one is reported, and
 * attaches a PaidEventHandler. A failure forwards the code and the prefixed message as an
 * AdError2.
 */
package app.ads.admob

import adunit.AdError2
import adunit.AdRequest2
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.firebase.messaging.u1f40_2

class AdmobInterstitialLoadCallback(val owner: AdmobInterstitialAd, val adUnit: AdRequest2) : InterstitialAdLoadCallback() {

    override fun onAdFailedToLoad(error: LoadAdError) {
        owner.loadCallback?.onAdLoadFailed(AdError2("admob" + error.message, error.code), adUnit)
    }

    override fun onAdLoaded(ad: InterstitialAd) {
        // Stored before loadCallback is notified, so the owner already reports isReady true inside
        // that callback.
        owner.loadedAd = ad
        val responseInfo = ad.responseInfo
        val adInfo = u1f40_2("admob", adUnit.adUnitId)
        responseInfo.loadedAdapterResponseInfo?.let { adInfo.䄼(it.adSourceName) }
        adInfo.㙶 = "24.5.0"
        adInfo.㟐 = "Interstitial"
        owner.adInfo = adInfo
        ad.onPaidEventListener = PaidEventHandler(owner, 0)
        owner.loadCallback?.onAdLoaded(owner, adUnit)
    }

}
