/*
 * Mirrors the download callback for MediaActionDialog's local-file layout. Kind 0 stores the
 * looked-up bookmark state and sets the bookmark row's text and icon through the
 * ChannelListHolder. Any other kind fills an event parameter map and tags add_source as "file".
 */
package app.dialog

import android.widget.ImageView
import android.widget.TextView
import app.adapters.ChannelListHolder

class FileBookmarkToggleCallback(
    @JvmField val dialog: MediaActionDialog,
    @JvmField val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(map: Any?) {
        when (kind) {
            0 -> {
                val bookmarked = map as Boolean
                dialog.isBookmarked = bookmarked
                val holder = dialog.viewBinding as ChannelListHolder
                (holder.tvBookmark as TextView).setText(if (bookmarked) 2131952235 else 2131952098)
                val icon = if (bookmarked) 2131755047 else 2131755046
                (holder.ivBookmark as ImageView).setImageResource(icon)
            }

            else -> {
                val params = map as HashMap<String, String>
                // For example, with isBookmarked true the map gets value "cancel";
                // MenuItemClickListener passes kind 1 right after a bookmark toggle.
                val v = if (dialog.isBookmarked) "cancel" else "add"
                params.put("value", v)
                params.put("content", "mindplaypage")
                params.put("add_source", "file")
            }
        }
    }
}
