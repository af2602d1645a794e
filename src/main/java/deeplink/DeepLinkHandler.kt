package deeplink

import app.deeplink.DeeplinkManager
import com.appsflyer.deeplink.DeepLinkResult
import com.quadevik.player.app.TheApplication

/**
 * Takes AppsFlyer's unified deep link (subscribed at the start). A found link carries the shared
 * link's id as deep_link_value, its platform as deep_link_sub1 and its source as deep_link_sub2;
 * it is handed to DeeplinkManager on the main thread. A deferred link (the app was installed
 * through it) counts as a cold start.
 */
object DeepLinkHandler {
    private const val DEFAULT_SOURCE = "deeplink"

    @JvmStatic
    fun handle(result: DeepLinkResult) {
        if (result.status != DeepLinkResult.Status.FOUND) return
        val link = result.deepLink ?: return
        val linkId = link.deepLinkValue ?: return
        val platform = link.getStringValue("deep_link_sub1") ?: ""
        val source = link.getStringValue("deep_link_sub2")?.takeIf { it.isNotEmpty() } ?: DEFAULT_SOURCE
        val info = DeeplinkInfo(linkId, platform, source)
        val coldStart = link.isDeferred == true
        TheApplication.mainHandler.post { DeeplinkManager.openDeeplink(coldStart, info) }
    }
}
