package app.webmessage

import android.net.Uri
import android.webkit.WebView
import app.bridge.JsReplyProxyPeer

/** Hears the messages a page posts to the app, with the page's origin and its reply proxy. */
interface PostMessageCallback {
    fun onPostMessage(webView: WebView?, payload: PostMessagePayload, uri: Uri?, isMainFrame: Boolean, replyProxy: JsReplyProxyPeer)
}
