/*
 * Reacts to player events for the video activity. onCompletion pins the controls at the end of the
 * item, marks the current recommendation as fully played, and then advances to the next item.
 * onGestureAdjust acts only when a player exists and is an Exo player. Gesture code 2 maps a 0–100
 * value onto the system music volume, and code 3 sets the window brightness and shows a progress
 * overlay that hides itself after one second.
 */
package app.player2

import android.media.AudioManager
import android.util.Log
import android.view.View
import app.dispatch.CompletionCallback
import com.quadevik.player.pcore.LpVideoPlayActivity
import debug.DebugConfig

class PlayerEventListener(val activity: LpVideoPlayActivity) :
    CompletionCallback {

    override fun onCompletion() {
        if (DebugConfig.enabled) {
            Log.e("network_disk", "onCompleteListener ->")
        }
        // Shows the controls and sets the seek bar to full with no secondary progress; the bar is
        // disabled so it cannot be dragged after completion.
        val controlsHelper = activity.playerControls
        controlsHelper.showControls(true)
        val controlsBinding = controlsHelper.binding
        controlsBinding.seekBar.isEnabled = false
        controlsBinding.seekBar.progress = 100
        controlsBinding.seekBar.secondaryProgress = 0

        // Passes the duration as both arguments of setProgress, placing the readout at the end of
        // the item.
        val duration = LpVideoPlayActivity.readVideoDuration(activity)
        controlsHelper.setProgress(duration, duration)
        val recommendItem = RecommendLoader.currentItem
        // Marks the current recommendation as fully played by copying its duration into
        // lastPlayed; this is skipped when there is no current item.
        if (recommendItem != null) {
            recommendItem.lastPlayed = recommendItem.duration
        }
        activity.updateControlsState(true)


        // Runs last, after the controls and the record have been updated.
        LpVideoPlayActivity.playNextItem(activity, true)
    }

    fun onGestureAdjust(velocity: Int, positionMs: Int) {
        val player = activity.mediaPlayer

        // Gestures are ignored unless a player exists and it is an Exo player.
        if (player == null || !player.isExo) {

        } else {
            val activeGestureManagerValue = activity.pageStateLazy

            // 2 adjusts the volume, 3 the screen brightness
            when (velocity) {
                2 -> {

                    val mgr = activity.volumeController
                    val info =
                        "volume max ${mgr.secondaryValue} min : ${mgr.tertiaryValue} - value $positionMs"
                    if (DebugConfig.enabled) {
                        Log.e("network_disk", info)
                    }
                    val max = mgr.secondaryValue
                    val min = mgr.tertiaryValue
                    // The volume is applied only when the reported max is positive.
                    if (max > 0) {

                        val value = positionMs.coerceIn(0, 100)


                        mgr.showProgress(value)
                        // Maps the 0–100 value linearly onto [min, max] with integer division;
                        // e.g. max 15, min 0 and value 50 give 750/100 = 7.
                        val real = value * (max - min) / 100 + min
                        mgr.primaryLazy.value.setStreamVolume(AudioManager.STREAM_MUSIC, real, 0)
                    }


                    val manager = activeGestureManagerValue
                    // Hides the gesture manager's primary view after each volume gesture, even
                    // when max is not positive.
                    manager.value.binding.primary.visibility = View.GONE
                }

                3 -> {

                    val gestureManager = activeGestureManagerValue.value
                    // The position is read as a percentage: 150 gives 1.5, which is clamped to 1f
                    // for the window; -20 gives 0f.
                    val value = positionMs / 100f
                    var brightness = value


                    if (value > 1) {
                        brightness = 1f
                    } else if (value < 0) {
                        brightness = 0f
                    }


                    val hostActivity = gestureManager.context
                    val params = hostActivity.window.attributes
                    params.screenBrightness = brightness
                    hostActivity.window.attributes = params


                    val binding = gestureManager.binding
                    binding.primary.visibility = View.VISIBLE
                    // Uses the unclamped value, so the bar receives about positionMs itself, e.g.
                    // 150 for an input of 150.
                    val red = value * 100
                    binding.secondary.progress = red.toInt()


                    val handler = gestureManager.handler
                    // Removing the task before re-posting it restarts the one-second hide delay on
                    // each gesture, instead of stacking callbacks.
                    handler.removeCallbacks(gestureManager.hideTask)
                    handler.postDelayed(gestureManager.hideTask, 1_000L)

                    // Also runs the volume controller's hideLogic right away.
                    activity.volumeController.hideLogic.run()
                }
            }
        }
    }
}
