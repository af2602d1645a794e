/*
 * Supplies audio values for ProgressPresenter by type: 0 fetches the AudioManager, and 1 gives the
 * music stream's maximum volume from owner.audioManager. Any other type returns u316e.ệ on API 28
 * and later, or 0 below that. Types 1 and above cast owner.audioManager.value to AudioManager.
 */
package app.player2

import android.media.AudioManager
import android.os.Build
import androidx.compose.ui.platform.u316e

class SystemServiceSupplier(
    val owner: ProgressPresenter,
    val type: Int
) : Function0<Any> {

    override fun invoke(): Any {
        return when (type) {
            0 -> owner.context.getSystemService("audio") as AudioManager
            1 -> (owner.audioManager.value as AudioManager).getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            else -> if (Build.VERSION.SDK_INT >= 28) u316e.ệ(owner.audioManager.value as AudioManager) else 0
        }
    }
}
