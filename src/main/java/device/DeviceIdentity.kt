package device

import android.content.Context
import java.util.UUID

/**
 * The app install's anonymous device id for app events: made once ("XZ" and a random UUID) and
 * kept in the app-event preferences, so every later read gives the same id.
 */
object DeviceIdentity {
    private const val PREFS = "com.facebook.sdk.appEventPreferences"
    private const val KEY = "anonymousAppDeviceGUID"

    @JvmStatic
    @Synchronized
    fun forContext(context: Context): String {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        prefs.getString(KEY, null)?.let { return it }
        val id = "XZ" + UUID.randomUUID()
        prefs.edit().putString(KEY, id).apply()
        return id
    }
}
