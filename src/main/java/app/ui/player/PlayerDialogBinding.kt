package app.ui.player

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.quadevik.player.R
import com.quadevik.player.app.widget.ItemRotationImageView

/**
 * View binding of dialog_file_detail (the file sheet): the owner row, cover, title and close, and
 * the download (icon that spins while downloading, and its text), report and bookmark rows.
 */
class PlayerDialogBinding private constructor(
    val root: LinearLayout,
    val layoutSource: FrameLayout,
    val tvUserName: TextView,
    val ivClose: ImageView,
    val ivCover: ImageView,
    val tvTitle: TextView,
    val layoutDownload: FrameLayout,
    val bookmarkIcon: ItemRotationImageView,
    val tvBookmarkText: TextView,
    val layoutReport: FrameLayout,
    val layoutAddBookmarks: FrameLayout,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): PlayerDialogBinding =
            bind(inflater.inflate(R.layout.dialog_file_detail, null, false))

        @JvmStatic
        fun bind(root: View): PlayerDialogBinding {
            fun <T : View> find(id: Int): T = root.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            return PlayerDialogBinding(
                root as LinearLayout,
                find(R.id.layoutSource),
                find(R.id.tvUserName),
                find(R.id.ivClose),
                find(R.id.ivCover),
                find(R.id.tvTitle),
                find(R.id.layoutDownload),
                find(R.id.bookmarkIcon),
                find(R.id.tvBookmarkText),
                find(R.id.layoutReport),
                find(R.id.layoutAddBookmarks),
            )
        }
    }
}
