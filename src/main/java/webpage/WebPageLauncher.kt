package webpage

import android.app.Activity
import web.WebLauncher

/** Opens a link from the landing page in the app's web page screen. */
object WebPageLauncher {
    @JvmStatic
    fun launch(activity: Activity, url: String) = WebLauncher.open(activity, url)
}
