package app.deeplink

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.quadevik.player.app.TheApplication

/** Small helpers: file sizes, "WxH" resolutions, links and toasts. */
object ByteTransform {
    /** When the last "download finished" toast was shown (ms), so they come at most every 30 s. */
    @JvmField
    var lastToastTime = 0L

    /** A byte count as the app shows sizes, for example 1536 -> "1.5K". */
    @JvmStatic
    fun format(size: Long): String = formatFileSize(size, "#.0")

    /** Width and height of a "1920x1080" resolution; [0, 0] when it is not one. */
    @JvmStatic
    fun parseSize(resolution: String?): IntArray {
        val parts = resolution?.split('x', 'X', '*')
        if (parts == null || parts.size != 2) return intArrayOf(0, 0)
        val width = parts[0].trim().toIntOrNull()
        val height = parts[1].trim().toIntOrNull()
        return if (width == null || height == null) intArrayOf(0, 0) else intArrayOf(width, height)
    }

    /** Opens [link] in the app that handles it (the browser for a web address). */
    @JvmStatic
    fun openLink(activity: Activity, link: String?) {
        if (link.isNullOrEmpty()) return
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    }

    /** Shows the string [resId] as a toast, a long one when [long]. */
    @JvmStatic
    fun showToast(resId: Int, long: Boolean) {
        Toast.makeText(TheApplication.instance, resId, if (long) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
    }
}
