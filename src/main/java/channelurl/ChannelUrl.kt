package channelurl

import android.net.Uri
import debug.DebugConfig

/**
 * The link of a user's channel page on the app's backend (the base URL is the DebugConfig
 * setting): <base>/channel/<userId>?key=<key>.
 */
fun buildChannelUrl(userId: String, key: String): String =
    DebugConfig.baseUrl.trimEnd('/') + "/channel/" + Uri.encode(userId) + "?key=" + Uri.encode(key)
