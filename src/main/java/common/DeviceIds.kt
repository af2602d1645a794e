package common

import android.util.Log
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.quadevik.player.app.TheApplication
import debug.DebugConfig

/** The device's advertising ID, looked up once per process at the start (empty until then). */
object DeviceIds {
    @JvmField
    @Volatile
    var advertisingId: String = ""

    /** Blocking lookup: run it off the main thread. A user who limits ad tracking gives none. */
    @JvmStatic
    fun loadAdvertisingId() {
        try {
            val info = AdvertisingIdClient.getAdvertisingIdInfo(TheApplication.instance)
            if (!info.isLimitAdTrackingEnabled) advertisingId = info.id ?: ""
        } catch (e: Exception) {
            if (DebugConfig.enabled) Log.e("network_disk", "advertising id: ${e.message}")
        }
    }
}
