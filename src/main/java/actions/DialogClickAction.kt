package actions

import android.app.Dialog
import android.view.View

/**
 * Click action of a dialog's close icon; [kind] says which dialog made it (6: the rating prompt,
 * 9: the page-info notice, 10: the video info). Each closes its dialog.
 */
class DialogClickAction(val dialog: Dialog, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            6, 9, 10 -> dialog.cancel()
        }
    }
}
