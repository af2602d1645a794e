package app.ui.player

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.quadevik.player.R

/** Binding of layout browser_bar: the address bar over a web page or a shared link. */
class BrowserBarBinding private constructor(
    @JvmField val root: ConstraintLayout,
    @JvmField val etBar: EditText,
    @JvmField val ivBookmarks: ImageView,
    @JvmField val ivClose: ImageView,
    @JvmField val ivTitleVip: ImageView,
    @JvmField val pbLoad: ProgressBar,
    @JvmField val tvLinkVis: TextView,
    @JvmField val vFrame: View,
) {
    companion object {
        @JvmStatic
        fun bind(rootView: View): BrowserBarBinding {
            var id = R.id.et_bar
            run missing@{
                val etBar = rootView.findViewById<EditText>(id) ?: return@missing
                id = R.id.iv_bookmarks
                val ivBookmarks = rootView.findViewById<ImageView>(id) ?: return@missing
                id = R.id.iv_close
                val ivClose = rootView.findViewById<ImageView>(id) ?: return@missing
                id = R.id.iv_title_vip
                val ivTitleVip = rootView.findViewById<ImageView>(id) ?: return@missing
                id = R.id.pb_load
                val pbLoad = rootView.findViewById<ProgressBar>(id) ?: return@missing
                id = R.id.tv_link_vis
                val tvLinkVis = rootView.findViewById<TextView>(id) ?: return@missing
                id = R.id.v_frame
                val vFrame = rootView.findViewById<View>(id) ?: return@missing
                return BrowserBarBinding(rootView as ConstraintLayout, etBar, ivBookmarks, ivClose, ivTitleVip, pbLoad, tvLinkVis, vFrame)
            }
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
        }
    }
}
