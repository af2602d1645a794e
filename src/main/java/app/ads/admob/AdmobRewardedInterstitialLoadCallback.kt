/*
 * Finishes a rewarded-interstitial load for AdmobRewardedInterstitialAd. A success stores the ad
 * and an adInfo tagged "RewardInterstitial" on the owner, attaches a PaidEventHandler and then
 * notifies loadCallback. A failure forwards the SDK's code and message as an AdError2.
 */
package app.ads.admob

import adunit.AdError2
import adunit.AdRequest2
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import com.google.firebase.messaging.u1f40_2

class AdmobRewardedInterstitialLoadCallback(val owner: AdmobRewardedInterstitialAd, val adUnit: AdRequest2) : RewardedInterstitialAdLoadCallback() {

    override fun onAdFailedToLoad(error: LoadAdError) {
        // The message gets the prefix "admob" with no separator, so an SDK message "No fill"
        // arrives as "admobNo fill".
        owner.loadCallback?.onAdLoadFailed(AdError2("admob" + error.message, error.code), adUnit)
    }

    override fun onAdLoaded(ad: RewardedInterstitialAd) {
        owner.loadedAd = ad
        val responseInfo = ad.responseInfo
        val adInfo = u1f40_2("admob", adUnit.adUnitId)
        responseInfo.loadedAdapterResponseInfo?.let { adInfo.䄼(it.adSourceName) }
        adInfo.㙶 = "24.5.0"
        adInfo.㟐 = "RewardInterstitial"
        owner.adInfo = adInfo
        ad.onPaidEventListener = PaidEventHandler(owner, 3)
        owner.loadCallback?.onAdLoaded(owner, adUnit)
    }

}
