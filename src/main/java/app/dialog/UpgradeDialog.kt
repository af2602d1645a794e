/*
 * Shows a centered upgrade dialog whose ivClose and tvUpgrade clicks go to UpgradeClickAction with
 * indices 0 and 1. When closable is false, setContentView blocks cancelling and hides ivClose, so
 * the upgrade button is the only control left.
 */
package app.dialog

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.View
import app.deeplink.setDebouncedClickListener
import bindings.UpgradeDialogBinding
import dialogbase.FileDownloadTask
import lazyinit.LazyFactory
import prefs.Prefs

class UpgradeDialog(activity: Activity, val closable: Boolean, val sourceTag: String) : FileDownloadTask(activity) {

    companion object {
        @JvmField
        var sWasShown = false
    }

    val binding = LazyFactory.create(BindingInflater(activity, 1))

    /** The update link from remote config (update_link_and_lp), opened by the update button. */
    val link: String
        get() = Prefs.updateLink

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = (binding.value as UpgradeDialogBinding).root
        setContentView(Gravity.CENTER, view)
        val ivClose = (binding.value as UpgradeDialogBinding).ivClose
        ivClose.setDebouncedClickListener(UpgradeClickAction(this, 0))
        val tvUpgrade = (binding.value as UpgradeDialogBinding).tvUpgrade
        tvUpgrade.setDebouncedClickListener(UpgradeClickAction(this, 1))
    }

    override fun setContentView(gravity: Int, view: View) {
        setContentView(view)
        if (!closable) {
            // Both calls are needed: setCancelable(false) blocks the back press, and
            // setCanceledOnTouchOutside(false) blocks taps outside the window.
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            val ivClose = (binding.value as UpgradeDialogBinding).ivClose
            // The close icon is hidden along with blocking cancel, so the non-closable dialog
            // offers no way out other than tvUpgrade.
            ivClose.visibility = View.GONE
        }
        setGravity(gravity)
    }
}
