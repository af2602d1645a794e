package bindings

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.quadevik.player.R

/** View binding of dialog_gravity_loading: a square with a spinner in its centre. */
class GravityDialogBinding private constructor(
    val root: FrameLayout,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): GravityDialogBinding =
            bind(inflater.inflate(R.layout.dialog_gravity_loading, null, false))

        @JvmStatic
        fun bind(root: View): GravityDialogBinding = GravityDialogBinding(root as FrameLayout)
    }
}
