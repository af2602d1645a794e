package app.ui.player

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.quadevik.player.R

/**
 * View binding of the playlist panel in landscape (layout landscape): its root, the strip that
 * closes it and the list's container.
 */
class LandscapeBinding(
    @JvmField val root: FrameLayout,
    @JvmField val closeButton: FrameLayout,
    @JvmField val listContainer: FrameLayout,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): LandscapeBinding = bind(inflater.inflate(R.layout.landscape, null, false))

        @JvmStatic
        fun bind(view: View): LandscapeBinding {
            var id = R.id.layout_content
            val close = view.findViewById<FrameLayout>(id)
            if (close != null) {
                id = R.id.layout_list_container
                val list = view.findViewById<FrameLayout>(id)
                if (list != null) return LandscapeBinding(view as FrameLayout, close, list)
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
    }
}
