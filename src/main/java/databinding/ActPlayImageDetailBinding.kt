package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.github.chrisbanes.photoview.PhotoView
import com.quadevik.player.R
import com.quadevik.player.app.widget.CircleProgressView

/**
 * View binding of activity_image_detail for the image viewer: the top bar (back, download,
 * bookmark, VIP, report), the zoomable image, and the bottom loading area with the download
 * progress and the title.
 */
class ActPlayImageDetailBinding private constructor(
    val root: ConstraintLayout,
    val ivBack: ImageView,
    val ivDownload: ImageView,
    val ivAddBookmarks: ImageView,
    val ivVip: ImageView,
    val ivReport: ImageView,
    val imageView: PhotoView,
    val layoutLoading: FrameLayout,
    val cpLoading: CircleProgressView,
    val tvTitle: TextView,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActPlayImageDetailBinding =
            bind(inflater.inflate(R.layout.activity_image_detail, null, false))

        @JvmStatic
        fun bind(root: View): ActPlayImageDetailBinding {
            fun <T : View> find(id: Int): T = root.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            return ActPlayImageDetailBinding(
                root as ConstraintLayout,
                find(R.id.iv_back),
                find(R.id.song_thumb_image_view),
                find(R.id.song_title_text_view1),
                find(R.id.song_artist_text_view),
                find(R.id.iv_more),
                find(R.id.image_view),
                find(R.id.bottom_layout),
                find(R.id.progress_bar),
                find(R.id.tv_progress),
            )
        }
    }
}
