package mediation

import com.google.android.gms.ads.mediation.MediationNativeAdCallback

/** Maps a mediated network's native ad for the Google Mobile Ads SDK; [adCallback] reports its events once it is loaded. */
class NativeAdMapper {
    @JvmField
    var adCallback: MediationNativeAdCallback? = null
}
