/*
 * Writes time and deeplink_type into the map: deeplink_type is "0" when isDeeplink is true and "1"
 * otherwise.
 */
package app.deeplink

class TrackingTimeParams(val time: Long, val isDeeplink: Boolean) : (HashMap<String, String>) -> Unit {
    override fun invoke(params: HashMap<String, String>) {
        params["time"] = time.toString()
        params["deeplink_type"] = if (isDeeplink) "0" else "1"
    }
}
