/*
 * Handles a click by type: 0 opens a ConfirmDialog2 whose pending callback is ClearCallback(f, 1),
 * and any other type calls f.playVideos(0).
 */
package app.download.ui

import android.view.View
import app.dialog.ConfirmDialog2

class ClickAction(val f: VideoListView, val type: Int) : View.OnClickListener {
    override fun onClick(vw: View) {
        when (type) {
            0 -> {
                var acty = f.activity
                val dialog = ConfirmDialog2(acty, acty.getString(2131952137))
                dialog.pendingCallback = ClearCallback(f, 1)
                dialog.show()
            }
            else -> {
                f.playVideos(0)
            }
        }
    }
}
