package app.deeplink

/**
 * The connectivity state the receiver and the application's start report. code 0 is the Wi-Fi
 * state, which NetworkChangeNotifier greets with "network back"; label names the state in logs.
 */
enum class NetworkType(@JvmField val code: Int, @JvmField val label: String) {
    WIFI(0, "wifi"),
    MOBILE(1, "mobile"),
    NONE(-1, "none"),
}
