package media

import android.util.Log
import com.google.android.exoplayer2.util.SntpClient

/**
 * The media code's error log, and whether the device clock has been synced with the time server
 * (read under [timeLock]).
 */
object MediaLog {
    @JvmField
    val timeLock = Any()

    @JvmStatic
    val timeInitialized: Boolean
        get() = SntpClient.isInitialized()

    @JvmStatic
    fun e(tag: String, message: String, error: Throwable?) {
        Log.e(tag, message, error)
    }
}
