package com.google.ads.mediation

import adunit.AdError2
import adunit.AdRequest2
import app.ads.admob.NativeAdLoader
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

/** The AdMob native loader's ad listener: a failed load and clicks go to the loader's listener. */
class AdMobNativeAdListener(@JvmField val loader: NativeAdLoader, @JvmField val unit: AdRequest2) : AdListener() {

    override fun onAdFailedToLoad(error: LoadAdError) {
        loader.loading = false
        // The message is prefixed with "admob" like the full-screen AdMob loads.
        loader.adListener?.onAdFailed(AdError2("admob" + error.message, error.code), unit)
    }

    override fun onAdClicked() {
        loader.adListener?.onAdClick()
    }
}
