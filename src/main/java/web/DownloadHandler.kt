package web

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.DownloadListener
import app.browser.BrowserController

/**
 * A web view's download listener; kind picks the page: 0 the search tab's browser, 1 the plain
 * web page (LpWebViewActivity), 2 the "fun" browser's holder. A download link is handed to the
 * system, which offers the apps that can take it.
 */
class DownloadHandler(@JvmField val target: Any, @JvmField val kind: Int) : DownloadListener {
    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long,
    ) {
        if (url.isNullOrEmpty()) return
        val context: Context = when (kind) {
            0 -> (target as BrowserController).activity
            1 -> target as Activity
            else -> (target as WebViewHolder).activity
        }
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
