package app.player2

import android.view.GestureDetector
import android.view.MotionEvent
import app.deeplink.formatDuration
import kotlin.math.abs

/**
 * The drag half of the player's gestures (taps and double taps go to [owner] itself). The first
 * move of a drag fixes what it adjusts ([TapState]): a horizontal drag moves the position (one
 * screen width is the whole video, at most two minutes), a vertical drag on the left half the
 * brightness and on the right half the volume (one screen height is the full range). The seek is
 * applied when the finger lifts ([finishDrag]).
 */
class AdCounter(private val owner: PlayerGestureListener) : GestureDetector.SimpleOnGestureListener() {

    override fun onDown(e: MotionEvent): Boolean {
        owner.tapState = null
        return true
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        val start = e1 ?: return false
        val activity = owner.playerHost?.activity ?: return false
        val player = activity.mediaPlayer ?: return false
        val dx = e2.x - start.x
        val dy = start.y - e2.y
        var state = owner.tapState
        if (state == null) {
            state = when {
                abs(dx) > abs(dy) -> TapState(TapState.SEEK, player.getPosition())
                start.x < owner.screenWidth / 2 -> TapState(TapState.BRIGHTNESS, currentBrightnessPercent(activity))
                else -> TapState(TapState.VOLUME, currentVolumePercent(activity))
            }
            owner.tapState = state
        }
        val height = activity.resources.displayMetrics.heightPixels.coerceAtLeast(1)
        when (state.mode) {
            TapState.SEEK -> {
                val duration = activity.readVideoDuration()
                if (duration <= 0L || owner.screenWidth <= 0) return false
                val span = minOf(duration, MAX_SEEK_SPAN_MS)
                val target = (state.startValue + (dx / owner.screenWidth * span).toLong()).coerceIn(0L, duration)
                owner.pendingSeek = target.toInt()
                owner.seekDirection = if (target >= state.startValue) 1 else -1
                showSeekTarget(activity, target, target - state.startValue)
            }
            else -> {
                val percent = (state.startValue + dy / height * 100).toInt().coerceIn(0, 100)
                owner.playerHost?.onGestureAdjust(state.mode, percent)
            }
        }
        return true
    }

    private fun showSeekTarget(activity: com.quadevik.player.pcore.LpVideoPlayActivity, target: Long, offset: Long) {
        val holder = activity.touchProgressLazy.value
        val views = holder.binding
        views.root.visibility = android.view.View.VISIBLE
        views.horizontalPlayTime.text = target.formatDuration(true) + " / " + activity.readVideoDuration().formatDuration(true)
        views.horizontalPlayTimeMore.text = (if (offset >= 0) "+" else "-") + abs(offset).formatDuration(true)
        holder.lastUpdateTime = System.currentTimeMillis()
    }

    private fun currentVolumePercent(activity: com.quadevik.player.pcore.LpVideoPlayActivity): Long {
        val volume = activity.volumeController
        val max = volume.secondaryValue
        val min = volume.tertiaryValue
        if (max <= min) return 0L
        val now = volume.primaryLazy.value.getStreamVolume(android.media.AudioManager.STREAM_MUSIC)
        return ((now - min) * 100L / (max - min))
    }

    private fun currentBrightnessPercent(activity: com.quadevik.player.pcore.LpVideoPlayActivity): Long {
        val level = activity.window.attributes.screenBrightness
        return if (level < 0f) 50L else (level * 100).toLong()
    }

    companion object {
        /** A drag across the whole width moves at most this far. */
        const val MAX_SEEK_SPAN_MS = 120_000L

        /** Ends a drag: a seek drag moves the player to its target and hides the indicator. */
        @JvmStatic
        fun finishDrag(owner: PlayerGestureListener) {
            val state = owner.tapState ?: return
            owner.tapState = null
            if (state.mode != TapState.SEEK) return
            val activity = owner.playerHost?.activity ?: return
            activity.touchProgressLazy.value.binding.root.visibility = android.view.View.GONE
            val duration = activity.readVideoDuration()
            activity.menuLazy.value.updateProgress(owner.pendingSeek.toLong(), activity.mediaPlayer, duration)
        }

    }
}
