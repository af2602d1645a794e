package mediation

import android.content.Context
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback
import com.moloco.sdk.publisher.AdLoad
import com.moloco.sdk.publisher.RewardedInterstitialAd
import com.moloco.sdk.publisher.MolocoAd
import com.moloco.sdk.publisher.MolocoAdError

/**
 * Loads a Moloco rewarded interstitial for AdMob mediation: [ad] is the created ad, loaded in [context] with
 * this as its listener; [callback] hears the end of the load, and the loaded ad's events then go
 * to the SDK through [adCallback].
 */
class RewardedLoader(
    @JvmField val context: Context,
    @JvmField val callback: MediationAdLoadCallback<RewardedLoader, MediationRewardedAdCallback>,
) : AdLoad.Listener {
    @JvmField
    var ad: RewardedInterstitialAd? = null

    @JvmField
    var adCallback: MediationRewardedAdCallback? = null

    override fun onAdLoadSuccess(molocoAd: MolocoAd) {
        adCallback = callback.onSuccess(this)
    }

    override fun onAdLoadFailed(molocoAdError: MolocoAdError) {
        callback.onFailure(AdError(AdRequest.ERROR_CODE_NO_FILL, molocoAdError.description, "com.moloco.sdk"))
    }
}
