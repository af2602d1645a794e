package api

import debug.DebugConfig

/**
 * The backend host: the current net-disk platform (default "quickearn", kept in the app's
 * preferences) and the base URL each platform's requests go to. The base URL is a setting
 * ([DebugConfig.baseUrl], or the system property `backend.baseUrl.<platform>` for one
 * platform); no address is written here.
 */
object ApiHost {

    const val DEFAULT: String = "quickearn"

    @JvmField
    val defaultHost: String = DEFAULT

    /** Kept in the app's preferences (key_prefs_current_platform, "quickearn" until set). */
    private var current: String
        get() = appprefs.Prefs.mCurrentPlatform
        set(value) {
            appprefs.Prefs.mCurrentPlatform = value
        }

    /** The platform the app currently works for; set when a landing page of another opens. */
    @JvmStatic
    val platform: String
        get() = current

    @JvmStatic
    val host: String
        get() = current

    @JvmStatic
    fun setPlatform(platform: String) {
        current = platform
    }

    /** Base URL of the current platform. */
    @JvmStatic
    val baseUrl: String
        get() = baseUrlFor(current)

    @JvmStatic
    fun baseUrlFor(platform: String): String =
        System.getProperty("backend.baseUrl.$platform")?.trimEnd('/') ?: DebugConfig.baseUrl

    /** Full URL of a backend path on the current platform's host. */
    @JvmStatic
    fun urlFor(path: String): String = baseUrl + path

    /**
     * The share link of a landing page, as the app's deep links carry it: the link id
     * (deep_link_value), the current platform (deep_link_sub1) and where it came from
     * (deep_link_sub2), on the backend's base URL.
     */
    @JvmStatic
    fun build(linkId: String, source: String): String =
        baseUrl.trimEnd('/') + "/share?deep_link_value=" + android.net.Uri.encode(linkId) +
            "&deep_link_sub1=" + android.net.Uri.encode(current) + "&deep_link_sub2=" + android.net.Uri.encode(source)

    @JvmStatic
    fun client(platform: String): ApiClient = ApiClient(platform)

    @JvmStatic
    fun fromPlatform(platform: String): ApiClient = client(platform)

    @JvmStatic
    fun createApi(platform: String): ApiClient = client(platform)

    @JvmStatic
    fun clientFor(platform: String): ApiClient = client(platform)

    /** A null or empty platform means the current one. */
    @JvmStatic
    fun getClient(platform: String?): ApiClient =
        client(if (platform.isNullOrEmpty()) current else platform)
}
