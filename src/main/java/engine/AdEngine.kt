package engine

import debug.DebugConfig

/** Switches of the ad layer. */
object AdEngine {
    /** Ad debug logs are written only in debug runs. */
    val LOGGING_ENABLED: Boolean
        get() = DebugConfig.enabled
}
