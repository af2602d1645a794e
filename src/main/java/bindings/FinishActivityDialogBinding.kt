package bindings

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.quadevik.player.R

/**
 * View binding of dialog_premium: close, the two plan tabs (the first plan and the lifetime plan)
 * with their titles, the struck-through old price, continue, and the terms and privacy links.
 */
class FinishActivityDialogBinding private constructor(
    val root: FrameLayout,
    val ivClose: ImageView,
    val layoutSubFree: FrameLayout,
    val tvFreeTitle: TextView,
    val tvFreeDesc: TextView,
    val layoutSubLifetime: FrameLayout,
    val tvPremiumTitle: TextView,
    val tvPremiumOld: TextView,
    val tvContinue: TextView,
    val tvTos: TextView,
    val tvPp: TextView,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FinishActivityDialogBinding =
            bind(inflater.inflate(R.layout.dialog_premium, null, false))

        @JvmStatic
        fun bind(root: View): FinishActivityDialogBinding {
            fun <T : View> find(id: Int): T = root.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            return FinishActivityDialogBinding(
                root as FrameLayout,
                find(R.id.ivClose),
                find(R.id.layoutSubFree),
                find(R.id.tvFreeTitle),
                find(R.id.tvFreeDesc),
                find(R.id.layoutSubLifetime),
                find(R.id.tvPremiumTitle),
                find(R.id.tvPremiumOld),
                find(R.id.tvContinue),
                find(R.id.tvTos),
                find(R.id.tvPp),
            )
        }
    }
}
