/*
 * Handles taps in UpgradeDialog by kind: 0 cancels the dialog, and any other kind opens the
 * dialog's link.
 */
package app.dialog

import android.app.Activity
import android.view.View
import app.deeplink.ByteTransform

class DialogClickListener(
    @JvmField val dialog: UpgradeDialog,
    @JvmField val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> dialog.cancel()
            else -> {
                val context = dialog.dialogContext
                // The cast requires the dialog to have been built with an Activity context; any
                // other Context throws ClassCastException.
                ByteTransform.openLink(context as Activity, dialog.link)
            }
        }
    }
}
