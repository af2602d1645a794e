/*
 * Entry point for AppLovin MAX: initialize starts the SDK once and sets enabled, and the create
 * methods hand out MAX-backed interstitial, rewarded, banner, native and app-open wrappers. The
 * IfEnabled interstitial and rewarded methods and createNative return null until enabled is true.
 * createInterstitial and createRewarded always return null, and banner and app-open creation never
 * check the flag.
 */
package app.ads.mediation

import android.content.Context
import android.content.ContextWrapper
import app.ad.AdProvider
import app.ad.AdPlatformRegistry
import app.ad.MapFiller
import brilanix.BrilaNixAd
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.quadevik.player.app.TheApplication
import adunit.AdRequest2
import debug.DebugConfig
import nativead.NativeAdLoader
import nativead.NativeAdHandle
import fullscreen.InterstitialAdProvider
import fullscreen.RewardedAdProvider
import fullscreen.AppOpenAdProvider

class MaxAdNetwork : AdProvider {
    var enabled = false

    override val name: String get() {
        return "max"
    }

    override fun isEnabled(): Boolean {
        return enabled;
    }

    override fun createInterstitial(context: ContextWrapper, unit: AdRequest2): InterstitialAdProvider? {
        return null
    }

    override fun createRewarded(c: ContextWrapper, adUnit: AdRequest2): RewardedAdProvider? {
        return null
    }

    override fun createInterstitialIfEnabled(context: ContextWrapper, unit: AdRequest2): InterstitialAdProvider?{
        return if (!enabled) null else InterstitialAd2(this)
    }

    override fun createRewardedIfEnabled(context: ContextWrapper, unit: AdRequest2): RewardedAdProvider? {
        return if (!enabled) null else RewardedAdAdapter(this)
    }

    override fun createBanner(context: Context, unit: AdRequest2, mrec: Boolean): BrilaNixAd {
        return MaxBannerAd(this, unit, mrec)
    }

    override fun createNative(context: Context, unit: AdRequest2, fn: NativeAdLoader): NativeAdHandle? {
        return if (!enabled) null else MaxNativeAd(this, fn)
    }

    /**
     * A second call after success returns at once. If setup throws, the exception is swallowed,
     * enabled stays false and event is never called.
     */
    override fun initialize(context: TheApplication, event: MapFiller) {
        if (enabled){
            return
        }
        try {
            AppLovinSdk.getInstance(context).settings.setMuted(true)
            val builder =
                AppLovinSdkInitializationConfiguration.builder(
                    DebugConfig.SDK_KEY,
                    context
                )
                    .setMediationProvider("max")
            AppLovinSdk.getInstance(context).initialize(builder.build(), {
                enabled = true
                event(true)
            })
            // Fallback: if the SDK has not reported within 2000 ms, the network is marked enabled
            // and event(true) fires anyway. This delayed check reads enabled but the SDK callback
            // above does not, so a callback that arrives after the fallback calls event(true) a
            // second time.
            AdPlatformRegistry.mainHandler.postDelayed({
                if (!enabled){
                    enabled = true
                    event(true)
                }
            }, 2000)
        }catch (th: Exception){}
    }

    override fun createAppOpen(
        context: ContextWrapper,
        adUnit: AdRequest2
    ): AppOpenAdProvider {
        return MaxAppOpenAdAdapter(this)
    }

}
