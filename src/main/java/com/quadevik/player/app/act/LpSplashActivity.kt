/*
 * Runs the splash screen: a progress bar fills over a timed wait, and either the end of that wait
 * or an open ad leads to the main screen. initParams sets the wait from the ad-free state and the
 * ad config. It loads an open ad only when the daily show limit, the network and the cool-down
 * allow, then requests consent info. showAd stops the bar, or keeps the ad in pendingAd for
 * onResume if the screen is paused. navigateToMain acts once because of the launched flag, passes
 * on a pending deeplink and may open a subscription page before finishing.
 */
package com.quadevik.player.app.act

import app.ads.AdConfigManager
import ad.AdLoader
import ad.AdShowPolicy
import ad.AdShowRecord
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import com.facebook.appevents.u30ac_2
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentRequestParameters
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.quadevik.player.app.LpMainActivity
import com.quadevik.player.app.TheApplication
import com.quadevik.player.app.act.sr.LandPageOpenParams
import com.quadevik.player.app.base.EmptyMvpActivity
import config.AppConfig
import app.account.FirebaseConfigListener as ConfigRefreshListener
import consent.ConsentManager
import app.share.AdManager
import consenterror.ConsentErrorListener
import consentflow.GatherConsentListener
import databinding.ActivitySplashBinding
import deeplink.DeeplinkInfo
import app.landpage.LandPageOpener as LandPageRouter
import debug.DebugConfig
import adload.LoadedAd as OpenAd
import screens.CallbackHolder
import settings.AppSettings
import util.CommonExt
import util.DeeplinkStore

@SuppressLint("CustomSplashScreen")
class LpSplashActivity : EmptyMvpActivity() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Lazy, so callbackHolder, declared further down, is already set when the loader is first
     * built.
     */
    val adLoader by lazy { AdLoader(callbackHolder) }
    var progressAnimator: ValueAnimator? = null
    /**
     * An ad that arrived while the screen was paused; onResume shows it and showAd clears it after
     * showing.
     */
    var pendingAd: OpenAd? = null
    var paused = false
    /**
     * Set by the first navigateToMain call, so a later call from the bar's end or the cold-open
     * callback does nothing.
     */
    var launched = false
    val binding by lazy { ActivitySplashBinding.inflate(layoutInflater) }
    val callbackHolder = CallbackHolder()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Remote config is set up only once per process
        if (u30ac_2.ệ == null) {
            val remoteConfig = FirebaseRemoteConfig.getInstance()
            val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(0L)
                .build()
            remoteConfig.setConfigSettingsAsync(configSettings)
                .addOnCompleteListener(io.bidmachine.media3.extractor.text.u1ec7_2(23))
            remoteConfig.addOnConfigUpdateListener(ConfigRefreshListener())
            u30ac_2.ệ = remoteConfig
        } else {
            TheApplication.mainHandler.postDelayed(com.applovin.impl.sdk.u34a1_2(19), 5000L)
        }
    }

    override fun onDestroy() {
        // Clears the callback so the holder no longer routes to this finished activity's
        // navigateToMain.
        callbackHolder.onColdOpenReady = null
        adLoader.cancelled = true
        CommonExt.cancelSafely(adLoader.task)
        adLoader.task = null
        cancelProgress()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        progressAnimator?.let {
            if (it.isRunning) it.pause()
        }
        paused = true
    }

    override fun onResume() {
        super.onResume()
        if (paused) {
            paused = false
            // A deferred ad takes priority; showAd already cancelled the bar in that case, so only
            // without an ad does a paused bar resume.
            pendingAd?.let { showAd(it) } ?: progressAnimator?.let {
                if (it.isPaused) it.resume()
            }
        }
    }

    override fun initView() {
        // no-op
    }

    /**
     * When the main page is already ready, this goes straight to it without waiting or loading an
     * ad, finishes, and returns true.
     */
    override fun shouldSkipInit(): Boolean {
        return LpMainActivity.pageReady.also {
            if (it) {
                navigateToMain(false)
                finish()
            }
        }
    }
    override fun initParams() {
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(binding.root)

        if (!AppConfig.isAdFree) {
            val config = AdConfigManager.config
            // The wait is mixOpenWait seconds, for example a missing config gives 10 * 1000 =
            // 10000 ms; ad-free users wait a flat 3000 ms.
            startProgress((config?.mixOpenWait ?: 10) * 1000L)
            if (!AdShowPolicy.isShowLimitReached()) {
                if (isOnline(this)) {
                    if (AdShowPolicy.isCoolDownPassed("Open")) {
                        // Registered in the holder that the loader also uses, so the holder can
                        // lead to the main screen independently of the bar.
                        callbackHolder.onColdOpenReady = { navigateToMain(true) }
                        adLoader.load { ad -> showAd(ad) }
                    } else {
                        // If the cool-down since the last "Open" show has not passed, no ad is
                        // loaded and loadPlayEnd is called for "cold_open" instead.
                        AdShowPolicy.loadPlayEnd("cold_open", null)
                    }
                }
            } else {
                if (DebugConfig.enabled) {
                    Log.i("network_disk", "开屏 -- 当天已经达到最大展示次数")
                }
            }
        } else {
            startProgress(3000L)
        }

        val consentManager = ConsentManager.getInstance(this)
        val listener = GatherConsentListener(1)
        // Debug settings are built but not attached to the request
        ConsentDebugSettings.Builder(this)
            .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
            .addTestDeviceHashedId("TEST-DEVICE-HASHED-ID")
            .build()
        val params = ConsentRequestParameters.Builder().build()
        consentManager.consentInformation.requestConsentInfoUpdate(
            this,
            params,
            io.bidmachine.media3.exoplayer.source.u3408_2(23, this, listener),
            ConsentErrorListener(listener, 20)
        )
    }

    /**
     * Returns false when there is no active network or when the lookup throws.
     */
    private fun isOnline(context: Context): Boolean {
        return try {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            cm.activeNetworkInfo?.isAvailable ?: false
        } catch (_: Exception) {
            false
        }
    }
    fun showAd(ad: OpenAd) {
        cancelProgress()
        // While paused the ad is only stored; showing it then would happen off screen, so onResume
        // shows it later.
        if (paused) {
            pendingAd = ad
            return
        }
        u30ac_2.Å("ad_need_show_and", "cold_open")
        ad.show(this)
        pendingAd = null
        // Recorded under "Open", the same key that the cool-down check in initParams reads.
        AdShowRecord.record("Open")
    }

    /** Drops the open ad: a late load is ignored and an ad kept for onResume is not shown. */
    fun releaseAd() {
        adLoader.cancelled = true
        pendingAd = null
    }

    fun startProgress(durationMs: Long) {
        val animator = ValueAnimator.ofInt(0, 100).apply {
            duration = durationMs
            interpolator = LinearInterpolator()
            addUpdateListener {
                // The value runs linearly from 0 to 100; with a 10000 ms wait it reads 25 after
                // 2500 ms.
                binding.spinner.setProgress(it.animatedValue as Int, true)
            }
            // The wait is over: the main screen opens (an ad shown meanwhile cancels the bar first).
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) = navigateToMain(true)
            })
        }
        animator.start()
        progressAnimator = animator
    }

    fun cancelProgress() {
        progressAnimator?.apply {
            // Listeners are removed before cancel(), because cancel() also fires onAnimationEnd,
            // which would otherwise call navigateToMain.
            binding.spinner.progress = 100
            removeAllUpdateListeners()
            removeAllListeners()
            cancel()
        }
        progressAnimator = null
    }

    fun navigateToMain(success: Boolean) {
        if (launched) return
        launched = true
        CommonExt.startActivity(this, LpMainActivity::class.java)

        // The stored deeplink is read and cleared together, so it opens only once.
        val deeplink = DeeplinkStore.pendingDeeplink.also {
            DeeplinkStore.pendingDeeplink = null
        }
        // This local flag, separate from the field, records whether a screen was opened over the
        // main screen.
        var launched = deeplink != null

        if (deeplink != null) {
            (deeplink.payload as DeeplinkInfo).let {
                LandPageRouter.open(this, LandPageOpenParams(it.linkId, it.platform, it.source, 0))
            }
        }

        // Only a successful wait finishes here; the call from shouldSkipInit passes false and
        // finishes itself.
        if (success) {
            if (AppSettings.abTestId.isNotEmpty()) {
                // The subscription page is offered only to group B, and only with fewer than 3
                // earlier shows and an eligible state.
                val shouldShow = AppSettings.launchAbGroup == "B" &&
                        AdManager.getState().showCount < 3 &&
                        AdManager.getState().eligible
                val consentLaunched = if (shouldShow && !AppConfig.isAdFree) {
                    AdManager.openSubscription(this, "launch")
                } else false

                launched = launched || consentLaunched
            }

            // Suppress the exit transition when another screen was opened
            finish()
            if (launched) {
                overridePendingTransition(0, 0)
            }
        }
    }

}
