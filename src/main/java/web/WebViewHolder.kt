package web

import android.app.Activity
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import app.search.ui.ChannelListFragment
import lazyinit.LazyFactory
import lazyinit.LazyValue2
import webcheck.toLink

/**
 * The web view of the "fun" browser (FunWebActivity): built on first use (androidx.activity.u36de_2
 * kind 28, with this holder's client, chrome client and download listener), placed in a container
 * and driven by the browser bar. The page's address goes to [handler] as pages load.
 */
class WebViewHolder(@JvmField val activity: Activity) : ChannelListFragment {

    /** Hears the address of each page the web view shows. */
    fun interface WebViewListener {
        fun onPageUrl(url: String)
    }

    private val webViewLazy: LazyValue2<*> = LazyFactory.create(androidx.activity.u36de_2(this, 28))

    val webView: WebView get() = webViewLazy.value as WebView

    var handler: WebViewListener? = null

    var pageTitle = ""

    /** The page's owner while it is alive; null once the activity is finishing. */
    val host: WebViewHolder? get() = if (activity.isFinishing) null else this

    val owner: Activity get() = activity

    fun getHostView(): View = webView

    fun setWebViewListener(listener: WebViewListener) {
        handler = listener
    }

    /** Puts the web view in [container], filling it. */
    fun provide(container: FrameLayout) {
        container.addView(webView, -1, -1)
    }

    /** Loads what the bar or the caller gives: a link as it is, other text as a search. */
    fun bindUrl(url: String) {
        if (url.isEmpty()) return
        val link = toLink(url)
        if (link != webView.url) webView.loadUrl(link)
    }

    override fun openUrl(url: String) = bindUrl(url)

    override fun search(text: String) = bindUrl(text)

    fun canGoBack(): Boolean = webView.canGoBack()

    fun backPage() = webView.goBack()

    fun onResume() = webView.onResume()

    fun onDestroy() {
        handler = null
        (webView.parent as? FrameLayout)?.removeView(webView)
        webView.destroy()
    }
}
