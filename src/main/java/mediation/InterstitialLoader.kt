package mediation

import android.content.Context
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback
import com.moloco.sdk.publisher.AdLoad
import com.moloco.sdk.publisher.InterstitialAd
import com.moloco.sdk.publisher.MolocoAd
import com.moloco.sdk.publisher.MolocoAdError

/**
 * Loads a Moloco interstitial for AdMob mediation: [ad] is the created ad, loaded in [context] with
 * this as its listener; [callback] hears the end of the load, and the loaded ad's events then go
 * to the SDK through [adCallback].
 */
class InterstitialLoader(
    @JvmField val context: Context,
    @JvmField val callback: MediationAdLoadCallback<InterstitialLoader, MediationInterstitialAdCallback>,
) : AdLoad.Listener {
    @JvmField
    var ad: InterstitialAd? = null

    @JvmField
    var adCallback: MediationInterstitialAdCallback? = null

    override fun onAdLoadSuccess(molocoAd: MolocoAd) {
        adCallback = callback.onSuccess(this)
    }

    override fun onAdLoadFailed(molocoAdError: MolocoAdError) {
        callback.onFailure(AdError(AdRequest.ERROR_CODE_NO_FILL, molocoAdError.description, "com.moloco.sdk"))
    }
}
