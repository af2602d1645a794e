/*
 * Turns taps on the player into playback actions: a double tap in the left or right third seeks
 * ten seconds back or ahead and flashes a feedback overlay, a middle double tap toggles play and
 * pause, and a confirmed single tap flips the controls. Every path goes through playerHost's
 * activity, so nothing happens until playerHost is set, and screenWidth must be set for the zones
 * to split.
 */
package app.player2

import android.content.Context
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import debug.DebugConfig

class PlayerGestureListener(context: Context) : GestureDetector.OnDoubleTapListener {

    val gestureDetector = GestureDetector(context, AdCounter(this))

    var playerHost: PlayerEventListener? = null
    var doubleTapCount = 0
    var lastTapTime = 0

    var screenWidth = 0
    var tapTimeout = 0
    var tapState: TapState? = null

    var feedbackHolder: VideoSizeHandler? = null
    var seekDirection = 0
    var pendingSeek = 0
    var currentTime = 0
    var lastTapZone = 0
    var tapCount = 0
    var seekStep = 0
    var overlayVisible = false

    var overlayHolder: PlayFailHandler? = null

    override fun onDoubleTap(e: MotionEvent): Boolean {
        // The zones split screenWidth into thirds: with a width of 1080 a third is 360, so x = 500
        // falls in zone 1, and a zero width puts every tap in zone 2.
        val third = screenWidth / 3
        val zone = when {
            e.x < third -> 0
            e.x < third * 2 -> 1
            else -> 2
        }

        val host = playerHost ?: return false
        val holder = host.activity
        // The controls are hidden before any zone action, even when the player's isExo flag is
        // false and nothing else happens.
        holder.setControlsVisible(false)
        val handler = holder.mediaPlayer

        handler?.let { player ->
            if (!player.isExo) return@let

            when (zone) {
                1 -> holder.onPlayPauseClick()
                0, 2 -> {
                    // the left third jumps back, the right third jumps ahead
                    val rewinding = zone == 0
                    val currentPos = player.getPosition()

                    // There is no rewind within the first second and no skip ahead within the last
                    // ten seconds of the duration, both measured in milliseconds.
                    if (rewinding && currentPos < 1000L) return false

                    val duration = holder.readVideoDuration()
                    if (!rewinding && currentPos >= duration - 10000) return false

                    val adContainer = holder.hostViewLazy.value
                    val isLandscape = holder.isLandscape()
                    val msg = adContainer.handler
                    val msg2 = adContainer.refreshTask
                    // Removing the pending refreshTask before posting it again restarts its
                    // one-second delay, so rapid taps run it once, a second after the last tap.
                    msg.removeCallbacks(msg2)
                    msg.postDelayed(msg2, 1000L)
                    val root = adContainer.binding.root as LinearLayout
                    // Zero is View.VISIBLE, which shows the feedback overlay.
                    root.visibility = 0

                    val img = adContainer.binding.icon as ImageView
                    img.setImageResource(if (rewinding) 2131755196 else 2131755191)
                    root.setBackgroundResource(if (isLandscape) 2131231612 else 2131231613)

                    val tv = adContainer.binding.text as TextView
                    tv.setText(if (rewinding) 2131952249 else 2131952164)

                    if (rewinding) {
                        com.facebook.appevents.u30ac_2.ᔇ("play_rewind_and")
                    } else {
                        com.facebook.appevents.u30ac_2.ᔇ("play_forword_and")
                    }

                    val menuCtrl = holder.menuLazy.value
                    // This value is in seconds and is scaled to milliseconds below; it shadows the
                    // seekStep field, which stays unchanged.
                    val seekStep: Long = if (rewinding) -10L else 10L
                    val seekPlayer = holder.mediaPlayer
                    val logMsg = "offsetTIme -> $seekStep"
                    if (DebugConfig.enabled) {
                        Log.e("network_disk", logMsg)
                    }

                    // A zero duration skips seeking. From 5000 ms a rewind targets -5000 and is
                    // clamped to 0; from 30000 ms a skip ahead targets 40000 and is dropped unless
                    // that is before the duration.
                    if (seekPlayer != null && duration != 0L) {
                        val targetPos = (seekStep * 1000) + seekPlayer.getPosition()
                        if (seekStep > 0L) {
                            if (targetPos < duration) {
                                menuCtrl.seekTo(targetPos, seekPlayer, duration)
                            }
                        } else if (targetPos > 0) {
                            menuCtrl.seekTo(targetPos, seekPlayer, duration)
                        } else {
                            menuCtrl.seekTo(0L, seekPlayer, duration)
                        }
                    }
                }
            }
        }
        // False is returned on every path, leaving the event unconsumed.
        return false
    }

    override fun onDoubleTapEvent(e: MotionEvent): Boolean = false

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        val host = playerHost ?: return false
        val holder = host.activity
        val controls = holder.getPlayerControls()
        // The opposite of the current showing state is passed, so each confirmed single tap
        // toggles the controls.
        holder.updateControlsState(!controls.isShowing())

        return false
    }
}
