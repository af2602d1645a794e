package units

import android.app.Activity
import android.content.Intent
import app.ui.listener.ImageData
import com.quadevik.player.app.act.LpImageDetailActivity

/** Byte multiples for size formatting, and the opener of the image viewer. */
object ByteUnits {
    const val KB = 1024L
    const val MB = KB * 1024L
    const val GB = MB * 1024L
    const val TB = GB * 1024L

    /** Hands the image to the viewer, as the channel screen does, and opens it. */
    @JvmStatic
    fun openImage(activity: Activity, item: ImageData) {
        LpImageDetailActivity.detailPrefs = item
        activity.startActivity(Intent(activity, LpImageDetailActivity::class.java))
    }

    /** The same, under the name the landing page and bookmark rows use. */
    @JvmStatic
    fun openImageDetail(activity: Activity, item: ImageData) = openImage(activity, item)
}
