package audio

import android.media.AudioAttributes
import androidx.annotation.RequiresApi

/** AudioAttributes settings that need API 32. */
@RequiresApi(32)
object AudioApi32 {
    @JvmStatic
    fun setSpatializationBehavior(builder: AudioAttributes.Builder, behavior: Int) {
        builder.setSpatializationBehavior(behavior)
    }
}
