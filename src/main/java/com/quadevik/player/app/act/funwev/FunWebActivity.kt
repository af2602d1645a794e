/*
 * Opens the URL from the intent extra "url" in a web view, under a browser bar that shows the
 * current address. initParams binds the raw URL at once and binds it again once resolveUrl
 * delivers its result. Pages reported by the web view's listener update the bar's text. The bar is
 * registered in onCreate and unregistered in onDestroy after the web view is torn down. Back steps
 * through web history before it closes the screen.
 */
package com.quadevik.player.app.act.funwev

import android.os.Bundle
import app.search.ui.BrowserBarController
import com.quadevik.player.app.base.EmptyMvpActivity
import databinding.PlayerViews
import web.WebViewHolder
import webcheck.resolveUrl

class FunWebActivity: EmptyMvpActivity()  {

    private val bindingLazy = lazy { PlayerViews.inflate(layoutInflater) }
    private val presenterLazy = lazy { BrowserBarController(this, binding.browserBar) }
    private val webControllerLazy = lazy { WebViewHolder(this@FunWebActivity) }
    private val urlLazy = lazy { intent.getStringExtra("url") ?: "" }
    private val binding get() = bindingLazy.value
    private val webController get() = webControllerLazy.value
    fun getBrowserBar() = presenterLazy.value
    private val url get() = urlLazy.value

    override fun initView() {
        webController.webView.setOnTouchListener { v,_ -> v.requestFocus() }
        // The browser bar sends its actions to the web view holder.
        getBrowserBar().listener = webController
        webController.setWebViewListener {
            getBrowserBar().setLinkText(it)
        }
    }

    override fun initParams() {
        releaseResources()
        setContentView(binding.root)
        webController.provide(binding.allContainer)
        getBrowserBar().setLinkText(url)
        // The raw URL is bound first, and loadUrl binds the resolved one afterwards.
        webController.bindUrl(url)
        loadUrl(url)
    }

    fun loadUrl(url: String) {
        // resolved off the main thread, result delivered back on the main thread
        resolveUrl(url) { resolved -> webController.bindUrl(resolved) }
    }

    override fun onBackPressed() {
        // Back goes to the previous page while the web view has history, and only closes the
        // activity when it has none.
        if (webController.canGoBack()) {
            webController.backPage()
        } else {
            super.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        webController.onResume()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getBrowserBar().register()
    }

    override fun onDestroy() {
        webController.onDestroy()
        getBrowserBar().unregister()
        super.onDestroy()
    }

    override fun finish() {
        super.finish()
        // Passing 0 for both animations closes the screen with no transition.
        overridePendingTransition(0,0)
    }


}
