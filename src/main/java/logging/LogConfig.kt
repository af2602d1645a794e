package logging

import debug.DebugConfig

/** Whether the "network_disk" debug log is written; follows the app's debug setting. */
object LogConfig {
    @JvmStatic
    val enabled: Boolean
        get() = DebugConfig.enabled

    @JvmStatic
    val debug: Boolean
        get() = DebugConfig.enabled
}
