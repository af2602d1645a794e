package render

import android.widget.FrameLayout

/** Where a native ad row draws: its container and the ad placement whose cached ads it shows. */
class ProgressLayoutBinding {
    var root: FrameLayout? = null
    var placement: String = ""
}
