package databinding

import android.widget.LinearLayout
import android.widget.ProgressBar

/** View binding of a progress strip: a LinearLayout holding one progress_bar (volume, loading). */
class ProgressLayoutBinding(
    @JvmField val root: LinearLayout,
    @JvmField val progressBar: ProgressBar,
)
