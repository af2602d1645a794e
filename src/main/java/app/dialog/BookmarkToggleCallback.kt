/*
 * Acts as a one-argument callback for MediaActionDialog's downloaded-media layout, branching on
 * kind. Kind 0 stores the looked-up bookmark state on the dialog and updates the bookmark row's
 * label and icon. Any other kind fills an event parameter map and tags add_source as "download".
 */
package app.dialog

import android.widget.ImageView
import android.widget.TextView
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.u3aa8_2

class BookmarkToggleCallback(
    @JvmField val dialog: MediaActionDialog,
    @JvmField val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(map: Any?) {
        when (kind) {
            0 -> {
                val bookmarked = map as Boolean
                dialog.isBookmarked = bookmarked
                val binding = dialog.legacyBinding as u3aa8_2
                (binding.ࡏ as TextView).setText(if (bookmarked) 2131952235 else 2131952098)
                val icon = if (bookmarked) 2131755047 else 2131755046
                (binding.㣑 as ImageView).setImageResource(icon)
            }

            else -> {
                val params = map as HashMap<String, String>
                // Reads the state kind 0 stored, so a bookmarked item reports "cancel" and any
                // other reports "add".
                val v = if (dialog.isBookmarked) "cancel" else "add"
                params.put("value", v)
                params.put("content", "mindplaypage")
                params.put("add_source", "download")
            }
        }
    }
}
