package app.download.ui

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.ui.player.GridViews
import com.quadevik.player.R

/** Factories of the downloaded tab; kind 0 inflates its views (layout_download_done). */
class BindingFactory(val page: VideoListView, val kind: Int) : () -> GridViews {
    override fun invoke(): GridViews {
        val root = LayoutInflater.from(page.activity).inflate(R.layout.layout_download_done, null, false)
        var id = R.id.iv_all_delete
        val ivAllDelete = root.findViewById<ImageView>(id)
        if (ivAllDelete != null) {
            id = R.id.layout_playall
            val layoutPlayall = root.findViewById<FrameLayout>(id)
            if (layoutPlayall != null) {
                id = R.id.grid_list
                val gridList = root.findViewById<RecyclerView>(id)
                if (gridList != null) {
                    return GridViews(root as FrameLayout, ivAllDelete, layoutPlayall, gridList)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }
}
