package com.quadevik.player.ad.helper

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.account.SubscriptionState
import app.ads.AdManager
import app.main.ActivityTracker
import app.player2.AnalyticsParams
import com.quadevik.player.app.act.LpSplashActivity

/**
 * Watches the whole process (ProcessLifecycleOwner): when the app goes to the background the open
 * ad is loaded, and when it comes back to the foreground that ad is shown over the screen in front
 * (not over the splash screen, which shows its own, and never to a VIP user).
 */
class LifecycleManager private constructor() : DefaultLifecycleObserver {
    private var wasInBackground = false

    override fun onStop(owner: LifecycleOwner) {
        wasInBackground = true
        if (!SubscriptionState.vipEnabled && AdManager.openAdsFlag) AdManager.loadByPlacement("open", HOT_OPEN)
    }

    override fun onStart(owner: LifecycleOwner) {
        if (!wasInBackground) return
        wasInBackground = false
        val activity = ActivityTracker.currentActivity?.get() ?: return
        if (activity is LpSplashActivity || SubscriptionState.vipEnabled) return
        AdManager.showAd(activity, "open", AnalyticsParams(HOT_OPEN, "", ""), null)
    }

    companion object {
        private const val HOT_OPEN = "hot_open"

        @JvmField
        val instance = LifecycleManager()
    }
}
