package utils

import android.app.Activity
import android.content.Intent
import android.view.View
import app.deeplink.dpToPx
import app.deeplink.setDebouncedClickListener
import app.deeplink.toVideoItem
import app.player2.NavPage
import app.player2.VideoFile
import cloud.model.FileInfo

/** The landing page's view helpers, under the names it calls them by. */
object UiUtils {
    /** [dp] in pixels of this screen. */
    @JvmStatic
    fun dpToPx(dp: Int): Int = dp.dpToPx()

    /** A click listener that ignores quick repeats. */
    @JvmStatic
    fun setDebouncedClickListener(view: View, listener: View.OnClickListener?) = view.setDebouncedClickListener(listener)

    /** The playlist item for [file] of the link [linkId] owned by [uid]; null without metadata. */
    @JvmStatic
    fun toVideoItem(file: FileInfo, linkId: String, uid: String, platform: String, source: NavPage): VideoFile? =
        file.toVideoItem(linkId, uid, platform, source)

    /** Starts [target] with the extras [setup] puts on its intent. */
    @JvmStatic
    fun launchActivity(activity: Activity, target: Class<*>, setup: Intent.() -> Unit, defaults: Int) =
        ext.launchActivity(activity, target, setup, defaults)
}
