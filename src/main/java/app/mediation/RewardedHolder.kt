package app.mediation

import com.google.android.gms.ads.mediation.MediationRewardedAdCallback

/** A Pangle rewarded ad shown through AdMob mediation; [callback] reports its events to the Google Mobile Ads SDK once it is loaded. */
class RewardedHolder {
    @JvmField
    var callback: MediationRewardedAdCallback? = null
}
