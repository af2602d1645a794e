package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.quadevik.player.R

/** Binding of item_shortcut: one site of the browser's shortcut grid. */
class ItemShortcutBinding private constructor(
    @JvmField val root: FrameLayout,
    @JvmField val image: ImageView,
    @JvmField val title: TextView,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemShortcutBinding {
            val root = inflater.inflate(R.layout.item_shortcut, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): ItemShortcutBinding {
            var id = R.id.iv_shortcut_image
            run missing@{
                val image = rootView.findViewById<ImageView>(id) ?: return@missing
                id = R.id.tv_shortcut_title
                val title = rootView.findViewById<TextView>(id) ?: return@missing
                return ItemShortcutBinding(rootView as FrameLayout, image, title)
            }
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
        }
    }
}
