package androidx.recyclerview.widget

import com.quadevik.player.pcore.LpVideoPlayActivity

/**
 * The player's seek bar as the controls report it: phase 0 the finger goes down (the controls
 * stay up), 1 it moves (the time labels follow the bar), 2 it lifts (the player seeks there).
 * Progress is in percent of the video.
 */
class PlayerSeekHandler(private val activity: LpVideoPlayActivity) {

    fun onSeek(phase: Int, progress: Int) {
        val controls = activity.playerControls
        val duration = activity.readVideoDuration()
        val position = duration * progress / 100
        when (phase) {
            0 -> controls.handler.removeCallbacks(controls.hideRunnable)
            1 -> if (duration > 0) controls.updateTimeText(position, duration)
            else -> {
                activity.menuLazy.value.updateProgress(position, activity.mediaPlayer, duration)
                controls.scheduleHide()
            }
        }
    }
}
