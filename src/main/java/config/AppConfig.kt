package config

import app.account.SubscriptionState
import debug.DebugConfig

/**
 * App-wide switches read at the start: whether the user is ad-free (VIP, no ads and a short
 * splash), the debug flag, and the Torvolia mediation ids. The ids are settings (JVM system
 * properties backend.torvoliaAppId / backend.torvoliaAppKey); none is written here.
 */
object AppConfig {

    @JvmStatic
    val isAdFree: Boolean
        get() = SubscriptionState.vipEnabled

    @JvmStatic
    val debug: Boolean
        get() = DebugConfig.enabled

    @JvmStatic
    val torvoliaAppId: String
        get() = System.getProperty("backend.torvoliaAppId", "")

    @JvmStatic
    val torvoliaAppKey: String
        get() = System.getProperty("backend.torvoliaAppKey", "")
}
