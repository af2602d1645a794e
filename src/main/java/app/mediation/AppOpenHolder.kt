package app.mediation

import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback

/** A Pangle app-open ad shown through AdMob mediation; [callback] reports its events to the Google Mobile Ads SDK once it is loaded. */
class AppOpenHolder {
    @JvmField
    var callback: MediationAppOpenAdCallback? = null
}
