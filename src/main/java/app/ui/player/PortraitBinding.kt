package app.ui.player

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.quadevik.player.R

/** View binding of the playlist panel in portrait (layout portrait): its root and the list's container. */
class PortraitBinding(
    @JvmField val root: FrameLayout,
    @JvmField val content: FrameLayout,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): PortraitBinding = bind(inflater.inflate(R.layout.portrait, null, false))

        @JvmStatic
        fun bind(view: View): PortraitBinding {
            val content = view.findViewById<FrameLayout>(R.id.layout_list_container)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.layout_list_container))
            return PortraitBinding(view as FrameLayout, content)
        }
    }
}
