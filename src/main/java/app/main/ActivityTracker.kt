/*
 * Acts as an application-wide lifecycle listener that keeps the most recently started or resumed
 * activity and a count of started activities. On creation it passes one activity to
 * UpgradeLauncher: the share-receive activity while DeeplinkManager reports an opening, otherwise
 * the main activity.
 */
package app.main

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.quadevik.player.app.LpMainActivity
import com.quadevik.player.app.act.sr.LpShareReceiveActivity

import java.lang.ref.WeakReference

import app.deeplink.DeeplinkManager
import upgrade.UpgradeLauncher

object ActivityTracker : Application.ActivityLifecycleCallbacks {

    /**
     * Held weakly so a stopped or destroyed activity can still be collected; readers must expect a
     * cleared reference.
     */
    @JvmField
    var currentActivity: WeakReference<Activity>? = null

    /**
     * Positive while at least one activity sits between onStart and onStop.
     */
    @JvmField
    var startedCount = 0

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        val opening = DeeplinkManager.isOpening
        // Any other activity, or a mismatched opening state, attaches nothing.
        if (opening && activity is LpShareReceiveActivity) {
            UpgradeLauncher.attach(activity)
        } else if (!opening && activity is LpMainActivity) {
            UpgradeLauncher.attach(activity)
        }
    }

    override fun onActivityDestroyed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        currentActivity = WeakReference(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityStarted(activity: Activity) {
        currentActivity = WeakReference(activity)
        ++startedCount
    }

    override fun onActivityStopped(activity: Activity) {
        --startedCount
    }
}
