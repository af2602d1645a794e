package app.bridge

import androidx.webkit.WebViewFeature

/** The WebView feature a posted message's payload type depends on: ArrayBuffer payloads. */
object CardViewHolder {
    @JvmField
    val feature = WebFeature(WebViewFeature.WEB_MESSAGE_ARRAY_BUFFER)

    class WebFeature(@JvmField val name: String) {
        /** Whether the installed WebView supports the feature. */
        val isSupported: Boolean
            get() = WebViewFeature.isFeatureSupported(name)
    }
}
