package app.log

import debug.DebugConfig

/** Whether the "network_disk" debug log is written; follows the app's debug setting. */
object LogConfig {
    @JvmStatic
    val debug: Boolean
        get() = DebugConfig.enabled
}
