package app.ad

import adunit.AdRequest2
import android.content.Context
import android.content.ContextWrapper
import brilanix.BrilaNixAd
import com.quadevik.player.app.TheApplication
import fullscreen.AppOpenAdProvider
import fullscreen.InterstitialAdProvider
import fullscreen.RewardedAdProvider
import nativead.NativeAdHandle
import nativead.NativeAdLoader

/**
 * One ad platform ("admob", "max", "topon"): it initialises its SDK and builds the ad objects of
 * each format for an ad unit, or null for a format it does not serve.
 */
interface AdProvider {
    val name: String

    /** True once the platform's SDK has initialised. */
    fun isEnabled(): Boolean

    /** The platform's native-ad interstitial, where it has one. */
    fun createInterstitial(context: ContextWrapper, unit: AdRequest2): InterstitialAdProvider?

    /** The platform's rewarded interstitial, where it has one. */
    fun createRewarded(c: ContextWrapper, adUnit: AdRequest2): RewardedAdProvider?

    fun createInterstitialIfEnabled(context: ContextWrapper, unit: AdRequest2): InterstitialAdProvider?

    fun createRewardedIfEnabled(context: ContextWrapper, unit: AdRequest2): RewardedAdProvider?

    fun createBanner(context: Context, unit: AdRequest2, mrec: Boolean): BrilaNixAd?

    fun createNative(context: Context, unit: AdRequest2, fn: NativeAdLoader): NativeAdHandle?

    fun createAppOpen(context: ContextWrapper, adUnit: AdRequest2): AppOpenAdProvider?

    /** Initialises the SDK; [event] hears true once it is ready. */
    fun initialize(context: TheApplication, event: MapFiller)
}
