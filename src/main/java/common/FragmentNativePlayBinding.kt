package common

import android.view.View
import android.widget.FrameLayout
import com.quadevik.player.R

/** View binding of fragment_native_play: the pause-time native ad box and the container it fills. */
class FragmentNativePlayBinding private constructor(
    @JvmField val root: FrameLayout,
    @JvmField val layoutContainer: FrameLayout,
) {
    companion object {
        @JvmStatic
        fun bind(view: View): FragmentNativePlayBinding {
            val container = view.findViewById<FrameLayout>(R.id.layout_container)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.layout_container))
            return FragmentNativePlayBinding(view as FrameLayout, container)
        }
    }
}
