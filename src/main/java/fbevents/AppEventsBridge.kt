package fbevents

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.facebook.appevents.u30ac_2

/**
 * App activation events into the app's analytics log (com.facebook.appevents.u30ac_2): after
 * activateApp, each time the app comes to the foreground (its first started activity) one
 * "activate_app" event is logged, with the application id when one was given.
 */
object AppEventsBridge {
    private var activated = false
    private var startedActivities = 0

    @JvmStatic
    fun activateApp(application: Application, applicationId: String?) {
        if (activated) return
        activated = true
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) {
                if (startedActivities++ == 0) {
                    if (applicationId.isNullOrEmpty()) u30ac_2.ᔇ("activate_app")
                    else u30ac_2.Å("activate_app", applicationId)
                }
            }

            override fun onActivityStopped(activity: Activity) {
                if (startedActivities > 0) startedActivities--
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
            override fun onActivityResumed(activity: Activity) = Unit
            override fun onActivityPaused(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
            override fun onActivityDestroyed(activity: Activity) = Unit
        })
    }
}
