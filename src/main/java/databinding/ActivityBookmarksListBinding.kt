package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.quadevik.player.R

/** View binding of activity_bookmarks_list: the back button and the bookmark list. */
class ActivityBookmarksListBinding private constructor(
    val root: FrameLayout,
    val ivBack: ImageView,
    val rvBookmarks: RecyclerView,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityBookmarksListBinding =
            bind(inflater.inflate(R.layout.activity_bookmarks_list, null, false))

        @JvmStatic
        fun bind(root: View): ActivityBookmarksListBinding {
            var id = R.id.iv_back
            val ivBack = root.findViewById<ImageView>(id)
            if (ivBack != null) {
                id = R.id.rv_bookmark_list
                val rvBookmarks = root.findViewById<RecyclerView>(id)
                if (rvBookmarks != null) {
                    return ActivityBookmarksListBinding(root as FrameLayout, ivBack, rvBookmarks)
                }
            }
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        }
    }
}
