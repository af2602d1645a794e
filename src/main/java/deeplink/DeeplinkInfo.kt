package deeplink

/**
 * A shared link the app was opened with (AppsFlyer deep link): the link's id, the cloud platform
 * it belongs to and where it came from. DeeplinkManager keeps it until a screen opens its landing
 * page.
 */
class DeeplinkInfo(
    @JvmField val linkId: String,
    @JvmField val platform: String,
    @JvmField val source: String,
)
