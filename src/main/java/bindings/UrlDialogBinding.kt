package bindings

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.quadevik.player.R

/** View binding of dialog_url_info: the notice that the page's videos can't be saved, and close. */
class UrlDialogBinding private constructor(
    val root: FrameLayout,
    val ivClose: ImageView,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): UrlDialogBinding =
            bind(inflater.inflate(R.layout.dialog_url_info, null, false))

        @JvmStatic
        fun bind(root: View): UrlDialogBinding {
            val ivClose = root.findViewById<ImageView>(R.id.ivClose)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.ivClose))
            return UrlDialogBinding(root as FrameLayout, ivClose)
        }
    }
}
