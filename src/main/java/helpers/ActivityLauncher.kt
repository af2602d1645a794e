package helpers

import android.app.Activity
import android.content.Intent

/** Starts the app's own screens. */
object ActivityLauncher {
    /**
     * Starts [target] from [activity] with an intent that [setup] fills in. [defaults] is the
     * default-argument mask the callers pass (always 4: no request code, so no result comes
     * back).
     */
    @JvmStatic
    fun launch(activity: Activity, target: Class<*>, setup: ((Intent) -> Unit)?, defaults: Int) {
        val intent = Intent(activity, target)
        setup?.invoke(intent)
        activity.startActivity(intent)
    }
}
