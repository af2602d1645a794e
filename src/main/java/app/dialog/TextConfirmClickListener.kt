package app.dialog

import android.view.View

/**
 * Buttons of the text confirmation: kind 0 (confirm) closes the dialog and runs its pending
 * callback, kind 1 (cancel) only closes it.
 */
class TextConfirmClickListener(val dialog: ConfirmDialog2, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.cancel()
        if (kind == 0) {
            (dialog.pendingCallback as Function0<*>?)?.invoke()
        }
    }
}
