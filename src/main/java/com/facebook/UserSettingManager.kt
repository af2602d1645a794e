package com.facebook

import android.content.pm.PackageManager

/**
 * The bundled Facebook SDK's user settings: getAutoLogAppEventsEnabled() tells whether app events may be logged
 * automatically, from the manifest's "com.facebook.sdk.AutoLogAppEventsEnabled" meta-data (on
 * unless the app turns it off).
 */
object UserSettingManager {
    @JvmStatic
    fun getAutoLogAppEventsEnabled(): Boolean {
        val context = FacebookSdkSettings.applicationContext()
        return try {
            val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            info.metaData?.getBoolean("com.facebook.sdk.AutoLogAppEventsEnabled", true) ?: true
        } catch (e: PackageManager.NameNotFoundException) {
            true
        }
    }
}
