package base

import android.content.Context
import android.view.Gravity
import android.view.View
import app.ui.BaseBottomDialog

/**
 * The bottom-dialog base ([BaseBottomDialog]) under the names the media action sheet and the
 * delete/confirm dialog use: content with a gravity, and the bottom placement.
 */
abstract class UtcTiming(context: Context) : BaseBottomDialog(context) {

    val dialogContext: Context
        get() = context

    open fun setContent(gravity: Int, view: View) = setContentViewWithGravity(gravity, view)

    companion object {
        @JvmStatic
        fun showAtBottom(dialog: UtcTiming, view: View) = dialog.setContent(Gravity.BOTTOM, view)
    }
}
