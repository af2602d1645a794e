package databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.quadevik.player.R

/**
 * View binding of the brightness indicator (layout_bright): its root, which is also the panel the
 * gesture code shows ([primary]), and the bar that shows the level ([secondary]).
 */
class LayoutPlayerProgressBinding(
    @JvmField val root: LinearLayout,
    @JvmField val primary: LinearLayout,
    @JvmField val secondary: ProgressBar,
) {
    companion object {
        @JvmStatic
        fun bind(view: View): LayoutPlayerProgressBinding {
            val bar = view.findViewById<ProgressBar>(R.id.secondary)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.secondary))
            return LayoutPlayerProgressBinding(view as LinearLayout, view, bar)
        }
    }
}
