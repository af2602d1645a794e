package app.ads.admob

import adevents.AdValue2
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener

/**
 * Hands an AdMob paid event to the paid-event listener of [owner]; [kind] tells the owner's type:
 * 0 interstitial, 1 banner, 2 rewarded, 3 rewarded interstitial.
 */
class PaidEventHandler(@JvmField val owner: Any, @JvmField val kind: Int) : OnPaidEventListener {
    override fun onPaidEvent(value: AdValue) {
        val paid = AdValue2(value.valueMicros, value.currencyCode, value.precisionType)
        when (kind) {
            0 -> (owner as AdmobInterstitialAd).listener?.onAdPaid(paid)
            1 -> (owner as BannerAdHolder).adCallback?.onAdPaid(paid)
            2 -> (owner as AdmobRewardedAd).listener?.onAdPaid(paid)
            else -> (owner as AdmobRewardedInterstitialAd).listener?.onAdPaid(paid)
        }
    }
}
