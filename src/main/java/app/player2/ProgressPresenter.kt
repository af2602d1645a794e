/*
 * Shows a progress bar overlay and hides it one second after the last update. showProgress makes
 * the root visible, sets the value and reschedules hideLogic on a main-looper handler, so repeated
 * calls keep the overlay on screen. Three lazy values are fetched on first access through
 * SystemServiceSupplier with selectors 0, 1 and 2.
 */
package app.player2

import android.content.Context
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.view.View
import databinding.ProgressLayoutBinding
import app.viewbridge.HideProgressTask

class ProgressPresenter(
    val context: Context,
    val binding: ProgressLayoutBinding
) {
    val primaryLazy = lazy {
        extractVolumeLevel(Unit)
    }

    val secondaryLazy = lazy {
        extractBrightnessLevel(Unit)
    }

    val tertiaryLazy = lazy {
        extractPlaybackRate(Unit)
    }

    val secondaryValue: Int get() = secondaryLazy.value
    val tertiaryValue: Int get() = tertiaryLazy.value

    // Управление скрытием
    val handler = Handler(Looper.getMainLooper())
    val hideLogic = HideProgressTask(this, 11)

    fun showProgress(value: Int) {
        binding.root.visibility = View.VISIBLE
        binding.progressBar.progress = value

        // Removing the pending hide before posting keeps only one queued, so each call restarts
        // the 1000 ms window.
        handler.removeCallbacks(hideLogic)
        handler.postDelayed(hideLogic, 1000)
    }

    private fun extractVolumeLevel(dummy: Unit): AudioManager {
        return SystemServiceSupplier(this, 0).invoke() as AudioManager
    }

    private fun extractBrightnessLevel(dummy: Unit): Int {
        return SystemServiceSupplier(this, 1).invoke() as Int
    }

    private fun extractPlaybackRate(dummy: Unit): Int {
        return SystemServiceSupplier(this, 2).invoke() as Int
    }

}
