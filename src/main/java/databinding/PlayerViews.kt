package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.ui.player.BrowserBarBinding
import com.quadevik.player.R

/** Binding of activity_fun_web: the browser bar over the frame the web page goes in. */
class PlayerViews private constructor(
    @JvmField val root: LinearLayout,
    @JvmField val allContainer: FrameLayout,
    @JvmField val browserBar: BrowserBarBinding,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): PlayerViews = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PlayerViews {
            val root = inflater.inflate(R.layout.activity_fun_web, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): PlayerViews {
            var id = R.id.fl_all_container
            run missing@{
                val allContainer = rootView.findViewById<FrameLayout>(id) ?: return@missing
                id = R.id.include_browser_bar
                val bar = rootView.findViewById<View>(id) ?: return@missing
                return PlayerViews(rootView as LinearLayout, allContainer, BrowserBarBinding.bind(bar))
            }
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
        }
    }
}
