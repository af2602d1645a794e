package browser

import android.annotation.SuppressLint
import android.app.Activity
import app.download.DownloadEvent
import com.quadevik.player.app.act.sr.LpShareReceive2Activity
import com.quadevik.player.app.act.sr.LpShareReceiveActivity

/**
 * A landing page's download listener (AppSession): when a download of the app changes state (all
 * events but progress, type 2), the page's file list is redrawn. Kind 4 is the folder screen, 5
 * the landing page.
 */
class AdConfig2(private val activity: Activity, private val kind: Int) : (DownloadEvent) -> Unit {
    @SuppressLint("NotifyDataSetChanged")
    override fun invoke(event: DownloadEvent) {
        if (event.type == 2) return
        val adapter = when (kind) {
            4 -> (activity as LpShareReceive2Activity).listAdapter
            else -> (activity as LpShareReceiveActivity).getAdapter()
        }
        adapter.notifyDataSetChanged()
    }
}
