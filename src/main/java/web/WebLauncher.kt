package web

import android.app.Activity
import app.util.IntentUtils

/** Opens a link in the app's web page screen. */
object WebLauncher {
    @JvmStatic
    fun open(activity: Activity, url: String) = IntentUtils.openWebPage(activity, url)
}
