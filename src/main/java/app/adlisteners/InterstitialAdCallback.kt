package app.adlisteners

import ads.scar.InterstitialAdapter
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * The load callback of a Unity SCAR interstitial ([owner] is its adapter, kind 1): a loaded ad is
 * kept on the adapter's ad for show() and reports its screen events through the adapter's error
 * handler; the load's outcome goes to the adapter's Unity handler.
 */
class InterstitialAdCallback(private val owner: InterstitialAdapter, private val kind: Int) : InterstitialAdLoadCallback() {
    override fun onAdLoaded(ad: InterstitialAd) {
        owner.ad.ad = ad
        ad.fullScreenContentCallback = owner.errorHandler
        owner.adHandler.onAdLoaded()
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        owner.adHandler.onAdFailedToLoad(error.code, error.toString())
    }
}
