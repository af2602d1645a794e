package binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.quadevik.player.R

/**
 * View binding of item_home_history, one card of the home history row: the cover, the watched
 * progress, the title, the watched time and the source label.
 */
class CardBinding private constructor(
    val root: LinearLayout,
    val cover: ImageView,
    val progress: ProgressBar,
    val title: TextView,
    val size: TextView,
    val source: TextView,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CardBinding {
            val root = inflater.inflate(R.layout.item_home_history, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(root: View): CardBinding {
            var id = R.id.iv_cover
            val cover = root.findViewById<ImageView>(id)
            if (cover != null) {
                id = R.id.pb_progress
                val progress = root.findViewById<ProgressBar>(id)
                if (progress != null) {
                    id = R.id.tv_title
                    val title = root.findViewById<TextView>(id)
                    if (title != null) {
                        id = R.id.tv_size
                        val size = root.findViewById<TextView>(id)
                        if (size != null) {
                            id = R.id.tv_source
                            val source = root.findViewById<TextView>(id)
                            if (source != null) {
                                return CardBinding(root as LinearLayout, cover, progress, title, size, source)
                            }
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        }
    }
}
