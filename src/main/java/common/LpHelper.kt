package common

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.WindowManager

/** Window set-up shared by the plain screens. */
object LpHelper {
    /**
     * A transparent status bar with the content laid out behind it. Throws where the window
     * refuses the flags; callers go on without it.
     */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun initialize(activity: Activity) {
        activity.window.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
    }
}
