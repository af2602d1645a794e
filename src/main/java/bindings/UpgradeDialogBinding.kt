package bindings

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.quadevik.player.R

/** View binding of dialog_upgrade: the close icon and the update button. */
class UpgradeDialogBinding private constructor(
    val root: FrameLayout,
    val ivClose: ImageView,
    val tvUpgrade: TextView,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): UpgradeDialogBinding =
            bind(inflater.inflate(R.layout.dialog_upgrade, null, false))

        @JvmStatic
        fun bind(root: View): UpgradeDialogBinding {
            fun <T : View> find(id: Int): T = root.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            return UpgradeDialogBinding(root as FrameLayout, find(R.id.ivClose), find(R.id.tvUpgrade))
        }
    }
}
