package app.ui.base

import android.content.Context
import android.view.Gravity
import android.view.View
import app.ui.BaseBottomDialog

/**
 * The bottom-dialog base ([BaseBottomDialog]) under the names the file detail sheet uses: content
 * with a gravity, the gravity itself, and the bottom placement.
 */
abstract class BaseDialog(context: Context) : BaseBottomDialog(context) {

    val hostContext: Context
        get() = context

    open fun setContentView2(gravity: Int, view: View) = setContentViewWithGravity(gravity, view)

    /** Applies the window gravity (the content is already set). */
    fun show(gravity: Int) = applyGravity(gravity)

    companion object {
        @JvmStatic
        fun attach(dialog: BaseDialog, view: View) = dialog.setContentView2(Gravity.BOTTOM, view)
    }
}
