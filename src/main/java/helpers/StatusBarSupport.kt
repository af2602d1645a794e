package helpers

import android.os.Build

object StatusBarSupport {
    /** Dark status-bar icons (SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) exist from Android 6.0. */
    @JvmStatic
    fun supportsLightStatusBar(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
}
