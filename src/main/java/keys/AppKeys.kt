package keys

/**
 * Keys the app hands to outside SDKs at the start. They are settings (JVM system properties), so
 * no key is written in the code: backend.appsflyerDevKey is the AppsFlyer dev key.
 */
object AppKeys {
    @JvmStatic
    val APPSFLYER_DEV_KEY: String
        get() = System.getProperty("backend.appsflyerDevKey", "")
}
