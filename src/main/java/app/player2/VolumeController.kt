/*
 * Handles player info events for the activity's buffering hint panel. Event 701 shows the panel.
 * Event 702 collapses and hides the panel, notifies its visibility listener and cancels its
 * pending hide task. Every event, handled or not, returns true.
 */
package app.player2

import android.util.Log
import android.view.View
import com.quadevik.player.pcore.LpVideoPlayActivity
import debug.DebugConfig
import app.dispatch.PlayerControl
import app.dispatch.PlayerInfoHandler

class VolumeController(val activity: LpVideoPlayActivity) : PlayerInfoHandler {

    override fun onInfo(player: PlayerControl, what: Int, extra: Int): Boolean {
        when (what) {
            701 -> {
                if (DebugConfig.enabled) {
                    Log.e("network_disk", "OnInfoListener -> 缓冲中")
                }
                activity.showHintPanel()
            }

            702 -> {
                if (DebugConfig.enabled) {
                    Log.e("network_disk", "OnInfoListener -> 缓冲完毕开始播放")
                }
                val panel = activity.getHintPanel()
                panel.isExpanded = false
                panel.binding.root.visibility = View.GONE
                panel.visibilityListener?.updateVisibility()
                // Cancelling the hide task keeps a queued hide from firing after the panel is
                // already gone.
                panel.handler.removeCallbacks(panel.hideTask)
            }
        }
        return true
    }
}
