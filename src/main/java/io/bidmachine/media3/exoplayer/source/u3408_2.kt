package io.bidmachine.media3.exoplayer.source

import adunit.AdRequest2
import android.app.Activity
import app.ads.admob.NativeAdLoader
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import consentflow.GatherConsentListener

/**
 * Merged callback (kind, target, extra):
 * 10: AdMob native ad loaded: target is the NativeAdLoader, which keeps the ad and stops loading,
 *     extra the AdRequest2 it loaded; the loader's ad listener is told.
 * 23: consent information updated: target is the activity, extra the gathering listener; the
 *     consent form is shown when UMP requires one, then the listener is told.
 */
class u3408_2(
    @JvmField val kind: Int,
    @JvmField val target: Any,
    @JvmField val extra: Any?,
) : NativeAd.OnNativeAdLoadedListener, ConsentInformation.OnConsentInfoUpdateSuccessListener {

    override fun onNativeAdLoaded(ad: NativeAd) {
        val loader = target as NativeAdLoader
        loader.nativeAd = ad
        loader.loading = false
        loader.adListener?.onAdLoaded(loader, extra as AdRequest2)
    }

    override fun onConsentInfoUpdateSuccess() {
        val listener = extra as GatherConsentListener
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(target as Activity, listener)
    }
}
