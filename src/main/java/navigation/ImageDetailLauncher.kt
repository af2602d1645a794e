package navigation

import android.app.Activity
import android.content.Intent
import com.quadevik.player.app.act.LpImageDetailActivity

/** Opens the image viewer on an image ([app.ui.listener.ImageData] or [model.LpImageInfo]). */
object ImageDetailLauncher {
    @JvmStatic
    fun open(activity: Activity, item: Any) {
        LpImageDetailActivity.detailPrefs = item
        activity.startActivity(Intent(activity, LpImageDetailActivity::class.java))
    }
}
