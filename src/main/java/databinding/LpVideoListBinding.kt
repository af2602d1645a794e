package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quadevik.player.R

/** View binding of activity_video_list: the back button, the folder name and the video list. */
class LpVideoListBinding private constructor(
    val root: LinearLayout,
    val ivBack: ImageView,
    val tvTitle: TextView,
    val recyclerView: RecyclerView,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): LpVideoListBinding =
            bind(inflater.inflate(R.layout.activity_video_list, null, false))

        @JvmStatic
        fun bind(root: View): LpVideoListBinding {
            var id = R.id.iv_back
            val ivBack = root.findViewById<ImageView>(id)
            if (ivBack != null) {
                id = R.id.tv_title
                val tvTitle = root.findViewById<TextView>(id)
                if (tvTitle != null) {
                    id = R.id.recycler_view
                    val recyclerView = root.findViewById<RecyclerView>(id)
                    if (recyclerView != null) {
                        return LpVideoListBinding(root as LinearLayout, ivBack, tvTitle, recyclerView)
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        }
    }
}
