/*
 * Hosts a search page with a shortcut grid and a browser page, and switches between them.
 * setupViews wires both helpers' listeners, registers the browser's session listener and restores
 * the last URL from prefs. onBackPressed walks back through WebView history, then the search
 * state, then returns to search. Showing search destroys the WebView, so the browser rebuilds it
 * on its next use. onDestroy undoes the registration and cancels any unfinished timing job.
 */
package app.browser

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.applovin.mediation.nativeAds.u1ec7_2
import com.facebook.appevents.u30ac_2
import io.bidmachine.rendering.internal.view.privacy.u127d_2
import app.adapters.AdFailureCallback
import app.deeplink.setDebouncedClickListener
import app.download.AppSession
import app.main.StartupGate
import app.ui.player.AdViews
import androidx.compose.ui.platform.BasePresenter
import app.shortcuts.ShortcutClickHandler
import app.events.PaidEventHandler
import app.events.PendingDeeplink
import app.jobs.DownloadManager
import lazyinit.LazyFactory
import lazyinit.LazyValue2
import app.prefs.Prefs
import mvp.DataSource
import app.ui.PlayerHost
import mvp.MvpView
import app.billing.PurchaseCallback

class SearchFragment : PlayerHost<DataSource, MvpView, BasePresenter>() {
    /**
     * All three helpers are created lazily by BrowserInitializer with different indices and cast
     * to their types. The search and browser getters below read them.
     */
    val rootBinding: LazyValue2<AdViews> = LazyFactory.create(BrowserInitializer(this, 0)) as LazyValue2<AdViews>
    val searchHelper: LazyValue2<BrowserNavigator> = LazyFactory.create(BrowserInitializer(this, 1)) as LazyValue2<BrowserNavigator>
    val browserHelper: LazyValue2<BrowserController> = LazyFactory.create(BrowserInitializer(this, 2)) as LazyValue2<BrowserController>

    val search: BrowserNavigator get() = searchHelper.value
    val browser: BrowserController get() = browserHelper.value

    override fun createView(inflater: LayoutInflater): View = rootBinding.value.root

    override fun createModel(): DataSource? = null
    override fun provideView(): MvpView? = null
    override fun createPresenter(): BasePresenter? = null

    override fun setupViews() {
        val loaded = StartupGate.dispatched
        val search = this.search
        val browser = this.browser

        // shortcut grid
        (search.binding.䇫 as RecyclerView).layoutManager = GridLayoutManager(search.binding.㣑.context, 4)
        search.adapter.value.setItems(search.items.toMutableList(), false)
        (search.binding.䇫 as RecyclerView).adapter = search.adapter.value
        search.adapter.value.onItemClick = ShortcutClickHandler(search, 13)

        // search input
        (search.binding.㰄 as EditText).apply {
            setOnEditorActionListener(SearchEditorActionListener(1, search, search.binding))
            addTextChangedListener(SearchTextWatcher(search, 0))
        }
        search.binding.ழ.setDebouncedClickListener(u1ec7_2(search.binding, 12))
        search.binding.㙶.setDebouncedClickListener(u1ec7_2(search, 13))

        search.initLists()
        search.applyStartup(loaded)

        // browser UI
        browser.binding.tvRetry.setDebouncedClickListener(BrowserActionListener(browser, 0))
        browser.binding.ivReload.setDebouncedClickListener(BrowserActionListener(browser, 1))
        browser.binding.ivClear.setDebouncedClickListener(BrowserActionListener(browser, 2))
        browser.getActionIcon().setDebouncedClickListener(BrowserActionListener(browser, 3))
        browser.blankView.value.setDebouncedClickListener(u127d_2(1))
        browser.lottieView.value.setDebouncedClickListener(BrowserActionListener(browser, 4))

        browser.binding.layoutNoNetwork.setOnClickListener(u127d_2(1))
        browser.binding.urlInput.setOnEditorActionListener(SearchEditorActionListener(0, browser, browser.binding))

        browser.sniffer.listener = AdFailureCallback(browser, 13)
        AppSession.register(browser.sessionListener)

        // This runs only when startup has dispatched, so the browser is marked loaded once and its
        // action icon is shown. Before dispatch, a BrowserInitializer is handed to
        // StartupGate.config instead.
        if (loaded && !browser.loaded) {
            u30ac_2.ᔇ("browser_downloader_expose_and")
            browser.loaded = true
            browser.getActionIcon().visibility = View.VISIBLE
        }
        if (!loaded) StartupGate.config = BrowserInitializer(this, 3)

        val url = Prefs.lastUrl
        // An empty saved URL keeps the search page. Otherwise search is hidden and the URL is
        // reloaded.
        if (url.isNotEmpty()) {
            setSearchVisible(false)
            browser.loadUrl2(url)
        }
    }

    override fun onBackPressed(): Boolean {
        // Returning false leaves the back press to the caller.
        if (!viewCreated) return false

        val browser = this.browser
        // requireWebView builds a WebView if none exists. A new one has no history, so canGoBack
        // is false and handling falls through.
        if (browser.binding.root.visibility == View.VISIBLE && browser.requireWebView().canGoBack()) {
            browser.requireWebView().goBack()
            u30ac_2.ᔇ("browserpage_stepback_click_and")
            return true
        }

        // The saved URL is cleared once back leaves WebView history, so the next setupViews does
        // not reopen the page.
        Prefs.lastUrl = ""

        return if (search.binding.㣑.visibility == View.VISIBLE) {
            val s = search
            // When search is busy or 㟐 is already visible, false is returned. The press is
            // consumed only when the views are reset.
            if (!s.busy && s.binding.㟐.visibility != View.VISIBLE) {
                s.resetSearch()
                s.binding.㟐.visibility = View.VISIBLE
                s.binding.㙶.visibility = View.VISIBLE
                s.binding.ࡏ.visibility = View.GONE
                true
            } else false
        } else {
            setSearchVisible(true)
            true
        }
    }

    override fun setupListeners() {
        // setupListeners assigns the navigator's pending deeplink and the browser's page listener.
        search.pendingDeeplink = PendingDeeplink(this, 13)
        browser.pageListener = PaidEventHandler(this, 15)
    }

    fun setSearchVisible(visible: Boolean) {
        val browser = this.browser
        val search = this.search
        if (!visible) search.resetSearch()
        // The pages use INVISIBLE rather than GONE, so the hidden one keeps its layout space.
        search.binding.㣑.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        browser.binding.root.visibility = if (visible) View.INVISIBLE else View.VISIBLE
        if (visible) {
            // Showing search destroys the WebView, removes it from the container and clears the
            // reference, so the next requireWebView creates a fresh one.
            browser.webView?.let {
                it.destroy()
                browser.binding.webContainer.removeAllViews()
                browser.webView = null
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The timing pause flag follows the fragment's resume and pause. The WebView's onResume is
        // called only while the browser page is visible.
        search.timing?.paused = false
        if (browser.binding.root.visibility == View.VISIBLE) {
            browser.requireWebView().onResume()
        }
        u30ac_2.ᾴ("browserpage_expose_and", PurchaseCallback(1))
    }

    override fun onPause() {
        super.onPause()
        search.timing?.paused = true
        if (browser.binding.root.visibility == View.VISIBLE) {
            browser.requireWebView().onPause()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        val browser = this.browser
        // This pairs with the AppSession.register in setupViews.
        AppSession.unregister(browser.sessionListener)
        val s = search
        // An unfinished timing job is cancelled through DownloadManager. The job, the listener and
        // the timing itself are then cleared.
        s.timing?.let { timing ->
            timing.job?.let { job ->
                if (!job.isFinished) DownloadManager.cancel(job)
                timing.job = null
            }
            timing.listener = null
            s.timing = null
        }
    }
}
