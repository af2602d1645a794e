package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.quadevik.player.R

/** Binding of activity_web_view: a back button, the page progress and the frame the page goes in. */
class ActivityWebViewBinding private constructor(
    @JvmField val root: LinearLayout,
    @JvmField val container: FrameLayout,
    @JvmField val ivBack: ImageView,
    @JvmField val progressBar: ProgressBar,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityWebViewBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ActivityWebViewBinding {
            val root = inflater.inflate(R.layout.activity_web_view, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): ActivityWebViewBinding {
            var id = R.id.fl_web_page
            run missing@{
                val container = rootView.findViewById<FrameLayout>(id) ?: return@missing
                id = R.id.iv_web_back
                val ivBack = rootView.findViewById<ImageView>(id) ?: return@missing
                id = R.id.pb_web_load
                val progressBar = rootView.findViewById<ProgressBar>(id) ?: return@missing
                return ActivityWebViewBinding(rootView as LinearLayout, container, ivBack, progressBar)
            }
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
        }
    }
}
