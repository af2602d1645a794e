package compat

import android.os.Build

/** The device's system: [apiLevel] is its Android API level. */
object SystemInfo {
    @JvmStatic
    val apiLevel: Int
        get() = Build.VERSION.SDK_INT
}
