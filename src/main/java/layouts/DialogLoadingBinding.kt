package layouts

import android.widget.FrameLayout
import android.widget.ImageView

/** Views of dialog_loading (the rating prompt): close, the pulsing image and the five stars. */
class DialogLoadingBinding(
    val root: FrameLayout,
    val ivClose: ImageView,
    val ivLoading: ImageView,
    val ivLoading1: ImageView,
    val ivLoading2: ImageView,
    val ivLoading3: ImageView,
    val ivLoading4: ImageView,
    val ivLoading5: ImageView,
)
