package com.moloco.sdk.internal

import adunit.AdRequest2
import android.content.Context
import android.content.ContextWrapper
import app.ad.AdProvider
import app.ad.MapFiller
import app.ads.admob.AdmobAppOpenAd
import app.ads.admob.AdmobInterstitialAd
import app.ads.admob.AdmobRewardedAd
import app.ads.admob.AdmobRewardedInterstitialAd
import app.ads.admob.BannerAdHolder
import app.ads.admob.NativeAdController
import app.ads.admob.NativeAdLoader
import app.ads.mediation.InterstitialAd2
import app.ads.mediation.RewardedAdAdapter
import brilanix.BrilaNixAd
import com.quadevik.player.app.TheApplication
import fullscreen.AppOpenAdProvider
import fullscreen.InterstitialAdProvider
import fullscreen.RewardedAdProvider
import io.bidmachine.media3.exoplayer.source.ads.ua27_2
import nativead.NativeAdHandle
import nativead.NativeAdViewBinder

/**
 * The AdMob (kind 2) and TopOn-like "topon" (kind 1) ad platforms. Banners, app-open ads and the
 * AdMob native interstitial and rewarded interstitial are built at any time; the other formats
 * only once the SDK has initialised.
 */
class u1ec7_2(@JvmField val kind: Int) : AdProvider {
    /** Set once the platform's SDK has initialised. */
    @JvmField
    var ች: Boolean = false

    override val name: String
        get() = if (kind == 2) "admob" else "topon"

    override fun isEnabled(): Boolean = ች

    override fun createInterstitial(context: ContextWrapper, unit: AdRequest2): InterstitialAdProvider? =
        if (kind == 2) NativeAdController(this, unit) else null

    override fun createRewarded(c: ContextWrapper, adUnit: AdRequest2): RewardedAdProvider? =
        if (kind == 2) AdmobRewardedInterstitialAd() else null

    override fun createInterstitialIfEnabled(context: ContextWrapper, unit: AdRequest2): InterstitialAdProvider? {
        if (!ች) return null
        return if (kind == 2) AdmobInterstitialAd() else InterstitialAd2(this, unit)
    }

    override fun createRewardedIfEnabled(context: ContextWrapper, unit: AdRequest2): RewardedAdProvider? {
        if (!ች) return null
        return if (kind == 2) AdmobRewardedAd() else RewardedAdAdapter(this, unit)
    }

    override fun createBanner(context: Context, unit: AdRequest2, mrec: Boolean): BrilaNixAd? =
        if (kind == 2) BannerAdHolder(unit, mrec) else null

    override fun createNative(context: Context, unit: AdRequest2, fn: nativead.NativeAdLoader): NativeAdHandle? {
        if (kind != 2 || !ች) return null
        // The AdMob native view is inflated by the layout itself, so the layout must provide it.
        val binder = fn as? NativeAdViewBinder ?: return null
        return NativeAdLoader(this, binder)
    }

    override fun createAppOpen(context: ContextWrapper, adUnit: AdRequest2): AppOpenAdProvider? =
        if (kind == 2) AdmobAppOpenAd() else null

    /** Starts the SDK once; the start task sets ች and tells [event] true when it succeeds. */
    override fun initialize(context: TheApplication, event: MapFiller) {
        if (ች) return
        val task = if (kind == 2) ua27_2(context, event, this, 11) else ua27_2(context, this, event, 9)
        Thread(task).start()
    }
}
