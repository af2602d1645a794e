/*
 * A dialog that cannot be cancelled by touch or back and that shows only over an Activity that is
 * still running. setBottomContentView sets its content at the bottom of the screen, with the
 * window width taken from DatabaseHolder.windowWidth.
 */
package app.ui

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import app.util.DatabaseHolder

/** Base non-cancelable dialog whose window gravity is set together with its content view. */
abstract class BaseBottomDialog(
    @JvmField val context: Context,
) : Dialog(context, 2132018412) {

    override fun show() {
        // Any other Context, or a finishing Activity, makes show do nothing.
        if (context is Activity && !context.isFinishing) {
            super.show()
        }
    }

    open fun setContentViewWithGravity(gravity: Int, view: View) {
        setContentView(view)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        applyGravity(gravity)
    }

    open fun applyGravity(gravity: Int) {
        // Needs the dialog to have a window; the width is applied at the same time as the gravity.
        val window = window!!
        val layoutParams = window.attributes
        layoutParams.width = DatabaseHolder.windowWidth
        layoutParams.gravity = gravity
        window.attributes = layoutParams
    }
}

fun BaseBottomDialog.setBottomContentView(view: View) = setContentViewWithGravity(Gravity.BOTTOM, view)
