/*
 * One click listener class serves two actions on the history screen, chosen by mode: 0 goes back,
 * and any other value asks for confirmation in a dialog.
 */
package app.history.list

import android.view.View
import com.quadevik.player.app.act.history.LpHistoryActivity
import app.dialog.ConfirmDialog2

class HistoryClickListener(
    val activity: LpHistoryActivity,
    val mode: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> activity.onBackPressed()
            else -> {
                val dialog = ConfirmDialog2(
                    activity,
                    activity.getString(2131952138)
                )
                // The callback is assigned before show(), so it is already in place once the
                // dialog is visible.
                dialog.pendingCallback = ConfirmCallback(activity, 1)
                dialog.show()
            }
        }
    }
}
