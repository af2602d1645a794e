package androidx.compose.ui.platform

import android.media.AudioManager
import android.os.Build
import androidx.annotation.RequiresApi

/** Audio level helpers that need API 28. */
object u316e {
    /** The lowest volume index of the music stream. */
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.P)
    fun ệ(audioManager: AudioManager): Int = audioManager.getStreamMinVolume(AudioManager.STREAM_MUSIC)
}
