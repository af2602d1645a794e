/*
 * Runs an ad countdown in two kinds of task. A kind-0 task counts from seconds down to 0 inclusive
 * and posts a kind-1 task for each value to the activity's handler. Each kind-1 task shows its
 * number, or at 0 swaps the countdown for the close button and notifies the activity.
 */
package app.ad

import android.os.SystemClock
import android.view.View
import com.quadevik.player.ad.platform.LpAdActivity

class AdCountdownTask : Runnable {
    val kind: Int
    val seconds: Int
    val activity: LpAdActivity

    /**
     * Serves kind 1: countdown tick.
     */
    constructor(activity: LpAdActivity, seconds: Int) {
        // Argument order alone picks the kind: (activity, seconds) builds a tick, (seconds,
        // activity) builds the loop.
        kind = 1
        this.activity = activity
        this.seconds = seconds
    }

    /**
     * Serves kind 0: countdown loop.
     */
    constructor(seconds: Int, activity: LpAdActivity) {
        kind = 0
        this.seconds = seconds
        this.activity = activity
    }

    override fun run() {
        when (kind) {
            0 -> {
            var i = seconds
            // With seconds 3 this posts 3, 2, 1 and 0, sleeping the running thread one second
            // after each post, and returns early once the activity is finished.
            while (-1 < i) {
                if (activity.finished) {
                    return
                }
                val binding = activity.binding
                val handler = binding.handler
                val task = AdCountdownTask(activity, i)
                handler.post(task)
                SystemClock.sleep(1_000L)
                i--
            }
            return
        }
            else -> {
            val i = LpAdActivity.DEFAULT_SECONDS
            val s = seconds
            if (s == 0) {
                val binding = activity.binding
                val countdown = binding.countdown
                countdown.visibility = View.GONE
                val close = binding.close
                close.visibility = View.VISIBLE
                activity.onCountdownFinished()
                return
            }
            val binding2 = activity.binding
            binding2.countdown.text = s.toString()
        }
        }
    }
}
