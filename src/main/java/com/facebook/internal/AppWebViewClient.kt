package com.facebook.internal

import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.browser.BrowserController
import app.browser.BrowserStateUpdater
import app.detect.DetectedVideo
import app.dispatch3.DispatchTask
import app.video.VideoSniffer
import com.google.firebase.messaging.u1f40_2
import databinding.ActivityWebViewBinding
import web.WebViewHolder

/**
 * The app's web view client; kind picks the page: 1 the search tab's browser (its page requests
 * are sniffed for videos), 2 the plain web page (LpWebViewActivity), 3 the "fun" browser's holder.
 * Links stay in the web view; other schemes go to the system.
 */
class AppWebViewClient(@JvmField val target: Any, @JvmField val kind: Int) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val uri = request.url
        val scheme = uri.scheme?.lowercase()
        if (scheme == "http" || scheme == "https") return false
        try {
            view.context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return true
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        when (kind) {
            1 -> (target as BrowserController).sniffer.baseUrl = url
            2 -> (target as ActivityWebViewBinding).progressBar.visibility = View.VISIBLE
            else -> (target as WebViewHolder).handler?.onPageUrl(url)
        }
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        when (kind) {
            2 -> (target as ActivityWebViewBinding).progressBar.visibility = View.GONE
            else -> {}
        }
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        super.onReceivedError(view, request, error)
        if (kind != 1 || !request.isForMainFrame) return
        val controller = target as BrowserController
        // Offline, the no-network panel shows; online, the page itself failed and the tab goes
        // back to its search page.
        controller.updateNetworkState()
        if (controller.binding.layoutNoNetwork.visibility != View.VISIBLE) controller.pageListener?.invoke()
    }

    /** The browser's requests are looked at for videos; the request itself always goes on. */
    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
        if (kind == 1) sniff(target as BrowserController, request)
        return null
    }

    private fun sniff(controller: BrowserController, request: WebResourceRequest) {
        // Videos are looked for once the downloader is on (startup has dispatched).
        if (!controller.loaded) return
        val url = request.url.toString()
        val format = videoFormat(url) ?: return
        val sniffer = controller.sniffer
        val detected: DetectedVideo
        synchronized(sniffer.pendingFindRequests) {
            if (sniffer.pendingFindRequests.containsKey(url)) return
            val headers = HashMap(request.requestHeaders ?: emptyMap())
            if (sniffer.referer.isNotEmpty()) headers["Referer"] = sniffer.referer
            detected = DetectedVideo(u1f40_2(headers, sniffer.title, sniffer.baseUrl, url, format), sniffer)
            sniffer.pendingFindRequests[url] = detected
        }
        // Playlists are parsed for their variants (kind 28); a plain file is measured (any other).
        detected.job = sniffer.executor.submit(DispatchTask(if (format == "m3u8") 28 else 29, detected, sniffer.service))
        controller.runOnMainThread(BrowserStateUpdater(controller, 0))
    }

    companion object {
        /** The format of a video address (its file extension without the dot), or null. */
        @JvmStatic
        fun videoFormat(url: String): String? {
            val path = android.net.Uri.parse(url).path?.lowercase() ?: return null
            val ext = VideoSniffer.VIDEO_EXTENSIONS.firstOrNull { path.endsWith(it) } ?: return null
            return ext.substring(1)
        }
    }
}
