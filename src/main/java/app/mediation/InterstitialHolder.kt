package app.mediation

import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback

/** A Pangle interstitial shown through AdMob mediation; [callback] reports its events to the Google Mobile Ads SDK once it is loaded. */
class InterstitialHolder {
    @JvmField
    var callback: MediationInterstitialAdCallback? = null
}
