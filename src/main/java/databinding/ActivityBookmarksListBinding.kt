package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.quadevik.player.R

/** View binding of activity_bookmarks_list: the back button, the bookmark list and the empty-list notice. */
class ActivityBookmarksListBinding private constructor(
    val root: FrameLayout,
    val ivBack: ImageView,
    val rvBookmarks: RecyclerView,
    val layoutNotExist: LinearLayout,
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
                    id = R.id.layout_not_exist
                    val layoutNotExist = root.findViewById<LinearLayout>(id)
                    if (layoutNotExist != null) {
                        return ActivityBookmarksListBinding(root as FrameLayout, ivBack, rvBookmarks, layoutNotExist)
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        }
    }
}
