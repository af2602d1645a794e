/*
 * Finishes a rewarded load for AdmobRewardedAd in the same way as the other load callbacks here,
 * differing only in the ad type, the "Reward" tag and the PaidEventHandler argument.
 */
package app.ads.admob

import adunit.AdError2
import adunit.AdRequest2
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.firebase.messaging.u1f40_2

class AdmobRewardedLoadCallback(
    val owner: AdmobRewardedAd,
    val adUnit: AdRequest2
) : RewardedAdLoadCallback() {

    /**
     * A failure leaves the owner's loadedAd and adInfo as they were and only reports, so nothing
     * is stored.
     */
    override fun onAdFailedToLoad(error: LoadAdError) {
        owner.loadCallback?.onAdLoadFailed(AdError2("admob" + error.message, error.code), adUnit)
    }

    override fun onAdLoaded(ad: RewardedAd) {
        owner.loadedAd = ad
        val responseInfo = ad.responseInfo
        val adInfo = u1f40_2("admob", adUnit.adUnitId)
        responseInfo.loadedAdapterResponseInfo?.let { adInfo.䄼(it.adSourceName) }
        adInfo.㙶 = "24.5.0"
        adInfo.㟐 = "Reward"
        owner.adInfo = adInfo
        ad.onPaidEventListener = PaidEventHandler(owner, 2)
        owner.loadCallback?.onAdLoaded(owner, adUnit)
    }

}
