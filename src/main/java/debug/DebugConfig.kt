package debug

/**
 * Build-time switches of the app, as settings: the debug-log flag, the backend base URL and the
 * AppLovin SDK key. Every value comes from a JVM system property (or is set through this object by
 * a run or a test); no address or key is written here.
 *
 * - `backend.debug`: "true" turns the "network_disk" debug logging on.
 * - `backend.baseUrl`: the backend base URL, for example the address of a server on this machine;
 *   a trailing '/' is dropped, so callers append paths such as "/v1/app/events".
 * - `backend.applovinSdkKey`: the AppLovin MAX SDK key.
 */
object DebugConfig {

    @JvmField
    var enabled: Boolean = java.lang.Boolean.getBoolean("backend.debug")

    @JvmStatic
    val isDebug: Boolean
        get() = enabled

    @JvmStatic
    val DEBUG: Boolean
        get() = enabled

    @JvmStatic
    val ENABLED: Boolean
        get() = enabled

    @JvmStatic
    val loggingEnabled: Boolean
        get() = enabled

    private var baseUrlOverride: String? = null

    @JvmStatic
    var baseUrl: String
        get() = (baseUrlOverride ?: System.getProperty("backend.baseUrl", "")).trimEnd('/')
        set(value) {
            baseUrlOverride = value
        }

    @JvmStatic
    val SDK_KEY: String
        get() = System.getProperty("backend.applovinSdkKey", "")
}
