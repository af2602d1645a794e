package app.mediation

import com.google.android.gms.ads.mediation.MediationNativeAdCallback

/** A Pangle native ad shown through AdMob mediation; [callback] reports its events to the Google Mobile Ads SDK once it is loaded. */
class NativeHolder {
    @JvmField
    var callback: MediationNativeAdCallback? = null
}
