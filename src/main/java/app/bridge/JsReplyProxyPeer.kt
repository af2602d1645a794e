package app.bridge

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface

/** The app's side of a page's reply proxy: messages posted to it go back to the page's script. */
class JsReplyProxyPeer(@JvmField val boundary: JsReplyProxyBoundaryInterface) {
    fun postMessage(message: String) {
        boundary.postMessage(message)
    }
}
