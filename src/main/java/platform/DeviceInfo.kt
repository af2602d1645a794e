package platform

import android.os.Build

/** Facts about the device the app runs on. */
object DeviceInfo {
    @JvmField
    val SDK_INT: Int = Build.VERSION.SDK_INT
}
