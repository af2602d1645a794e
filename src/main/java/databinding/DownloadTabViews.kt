package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quadevik.player.R

/**
 * View binding of layout_download_ing, the downloading tab: the pause/start-all switch and its
 * title, the delete-all button and the list.
 */
class DownloadTabViews private constructor(
    val root: FrameLayout,
    val layoutSuspend: LinearLayout,
    val title: TextView,
    val ivAllDelete: ImageView,
    val recyclerView: RecyclerView,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): DownloadTabViews =
            bind(inflater.inflate(R.layout.layout_download_ing, null, false))

        @JvmStatic
        fun bind(root: View): DownloadTabViews {
            var id = R.id.layout_suspend
            val layoutSuspend = root.findViewById<LinearLayout>(id)
            if (layoutSuspend != null) {
                id = R.id.tv_suspend_title
                val title = root.findViewById<TextView>(id)
                if (title != null) {
                    id = R.id.iv_all_delete
                    val ivAllDelete = root.findViewById<ImageView>(id)
                    if (ivAllDelete != null) {
                        id = R.id.recycler_view
                        val recyclerView = root.findViewById<RecyclerView>(id)
                        if (recyclerView != null) {
                            return DownloadTabViews(root as FrameLayout, layoutSuspend, title, ivAllDelete, recyclerView)
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        }
    }
}
