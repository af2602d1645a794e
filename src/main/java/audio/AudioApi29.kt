package audio

import android.media.AudioAttributes
import androidx.annotation.RequiresApi

/** AudioAttributes settings that need API 29. */
@RequiresApi(29)
object AudioApi29 {
    @JvmStatic
    fun setAllowedCapturePolicy(builder: AudioAttributes.Builder, policy: Int) {
        builder.setAllowedCapturePolicy(policy)
    }
}
