/*
 * Shows the page named by the "url" extra in a WebView created in code and added to the layout's
 * container. initView attaches the back button, page client, download handler and chrome client,
 * and initParams then adds the view, applies its settings and loads the URL.
 */
package com.quadevik.player.app.act

import android.webkit.WebSettings
import android.webkit.WebView
import com.facebook.internal.AppWebViewClient
import com.quadevik.player.app.base.EmptyMvpActivity
import databinding.ActivityWebViewBinding
import app.ui.listener.ProgressTitleChromeClient as LpWebChromeClient
import util.CommonExt
import web.DownloadHandler

class LpWebViewActivity : EmptyMvpActivity() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    val url by lazy { intent.getStringExtra("url") }

    /**
     * Renames the generated getter so it does not clash at the JVM level with the explicit
     * getWebView() below.
     */
    @get:JvmName("lazyWebView")
    private val webView by lazy { WebView(this) }

    val binding by lazy { ActivityWebViewBinding.inflate(layoutInflater) }

    override fun initView() {
        CommonExt.setDebouncedClickListener(binding.ivBack) {
            // Back first walks the page history and closes the screen only when there is none
            // left.
            if (webView.canGoBack()) webView.goBack() else finish()
        }

        webView.webViewClient = AppWebViewClient(binding, 2)

        webView.setDownloadListener(DownloadHandler(this, 1))

        webView.webChromeClient = LpWebChromeClient(binding, 0)

    }

    fun getWebView(): WebView = webView

    override fun initParams() {
        releaseResources()
        setContentView(binding.root)
        // Both -1 values are MATCH_PARENT, so the WebView fills the container.
        binding.container.addView(getWebView(), -1, -1)
        getWebView().settings.apply {
            javaScriptEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            cacheMode = WebSettings.LOAD_DEFAULT
            allowFileAccess = true
            javaScriptCanOpenWindowsAutomatically = true
            loadsImagesAutomatically = true
        }

        getWebView().loadUrl(url.orEmpty())
    }
}
