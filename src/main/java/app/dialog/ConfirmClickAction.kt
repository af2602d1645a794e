package app.dialog

import android.view.View

/**
 * Buttons of the two-button confirm dialog: kind 0 (the right button) closes it and runs its
 * action, kind 1 (the left button) only closes it.
 */
class ConfirmClickAction(val dialog: ConfirmDialog, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.cancel()
        if (kind == 0) {
            dialog.onAction?.invoke()
        }
    }
}
