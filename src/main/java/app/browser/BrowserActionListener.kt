/*
 * A click listener that runs one of five actions, chosen by the integer kind fixed at
 * construction, against the shared BrowserController page. Kinds 0 and 1 reload the page's web
 * view and refresh its network state. Kind 2 opens a confirmation dialog. Kind 3 branches on
 * whether the current URL contains youtube.com. Every other kind offers the videos the page's
 * sniffer has found. The clicked view is never read.
 */
package app.browser

import android.view.View
import android.widget.Toast
import app.dialog.AppInfoDialog
import app.dialog.ConfirmDialog
import app.download3.VideoDialog
import com.quadevik.player.app.TheApplication
import java.util.Locale

/**
 * Any kind outside 0 to 3 falls into the else branch, so the listener always takes some action.
 */
class BrowserActionListener(
    @JvmField val page: BrowserController,
    @JvmField val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                page.requireWebView().reload()
                page.updateNetworkState()
                return
            }
            1 -> {
                page.requireWebView().reload()
                page.updateNetworkState()
                // This call, passing a fixed label, is the only difference from kind 0.
                com.facebook.appevents.u30ac_2.ᔇ("browserpage_refresh_click_and")
                return
            }
            2 -> {
                com.facebook.appevents.u30ac_2.ᔇ("browser_clear_click_and")
                var activity = page.activity
                val confirmDialog =
                    ConfirmDialog(
                        activity,
                        activity.getString(2131952136),
                        activity.getString(2131952121),
                        activity.getString(2131952292),
                        activity.getString(2131952125)
                    )
                // The callback gets the same page and kind 1, so the result of the confirmation is
                // handled in BrowserDialogCallback.
                confirmDialog.onAction = BrowserDialogCallback(page, 1)
                confirmDialog.show()
                return
            }
            3 -> {
                val url = page.requireWebView().url
                val activity = page.activity
                // A null URL becomes empty, which never contains youtube.com, so a page with no
                // URL takes the toast path.
                val child = if (url == null) {
                    ""
                } else {
                    url
                }
                if (child.lowercase(Locale.ROOT).contains("youtube.com", false)) {
                    AppInfoDialog(activity, child).show()
                } else {
                    val context = TheApplication.instance
                    // Nothing is shown if either read of the application instance is null.
                    if (context != null) {
                        val str = context.resources.getString(2131952210)
                        val bidTokenBinding = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.u3a12_2(str, 2131755187)
                        val context3 = TheApplication.instance
                        if (context3 != null) {
                            val child2 = Toast(context3)
                            child2.setView(bidTokenBinding.ệ(context3))
                            val gravity = bidTokenBinding.㣑
                            // A gravity of 0 leaves the toast's default placement unchanged.
                            if (gravity != 0) {
                                child2.setGravity(gravity, 0, 0)
                            }
                            child2.show()
                        }
                    }
                }
                return
            }
            else -> {
                val sniffer = page.sniffer
                // Copying the map values gives the dialog a list of its own; if the map is empty,
                // nothing is shown and no label is sent.
                val list = ArrayList(sniffer.mPageFindVideos.values)
                if (!list.isEmpty()) {
                    val videoDialog = VideoDialog(page.activity, list)
                    videoDialog.show()
                    // Storing the dialog on the page lets BrowserStateUpdater kind 1 find it and
                    // refresh its rows while it is showing.
                    page.dialog = videoDialog
                    com.facebook.appevents.u30ac_2.ᔇ("browser_downloader_click_and")
                }
                return
            }
        }
    }
}
