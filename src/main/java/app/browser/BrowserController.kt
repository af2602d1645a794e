/*
 * Owns the single in-app WebView, its lazily built views and a video sniffer, and turns typed text
 * into a URL to load. The WebView is created on first use by requireWebView, which also attaches
 * the chrome client, the client and the download handler. Setting webView to null makes the next
 * call build a fresh one. The loaded flag, set by the hosting fragment, lets the sniffer's
 * per-page state be cleared and updated. Events are posted through runOnMainThread, so callers may
 * be on any thread.
 */
package app.browser

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.facebook.internal.AppWebViewClient
import app.download3.VideoDialog
import app.main.StartupGate
import ads.AdBannerViews
import app.video.VideoSniffer
import app.events.PaidEventHandler
import lazyinit.LazyFactory
import lazyinit.LazyValue2
import app.prefs.Prefs
import app.tasks3.TaskListEvent
import com.quadevik.player.app.widget.ItemRotationImageView
import observer.TaskObserver
import web.DownloadHandler as DownloadListenerHandler

class BrowserController(val binding: AdBannerViews, act: Activity) {

    val activity: Activity = act

    var dialog: VideoDialog? = null

    var pageListener: PaidEventHandler? = null
    var webView: WebView? = null
    var loaded = false

    val sniffer = VideoSniffer()

    /**
     * Each lazy view is built on first read of value by a FileDownloadTask holding this controller
     * and a distinct index.
     */
    private val actionIcon: LazyValue2<ImageView> = LazyFactory.create(FileDownloadTask(this, 0))
    val lottieView: LazyValue2<LottieAnimationView> = LazyFactory.create(FileDownloadTask(this, 2))
    val blankView: LazyValue2<FrameLayout> = LazyFactory.create(FileDownloadTask(this, 3))
    val placeholder: LazyValue2<ItemRotationImageView> = LazyFactory.create(FileDownloadTask(this, 4))

    val sessionListener: TaskObserver = TaskObserver(this, 0)

    fun loadUrl2(text: String) {
        val url = when {
            text.startsWith("http://") -> text
            text.startsWith("https://") -> text
            text.startsWith("www.") || text.endsWith(".com") || text.endsWith(".com/") -> "http://$text"
            else -> "https://duckduckgo.com/?q=${Uri.encode(text)}"
        }
        requireWebView().loadUrl(url)
        runOnMainThread(TaskListEvent(this, url, 4))

        // The dialog is shown at most once: the pref is set before showing, and only after
        // StartupGate has dispatched.
        if (StartupGate.dispatched) {
            val prefs = Prefs
            if (!prefs.dialogShown) {
                prefs.dialogShown = true
                VideoDialog(activity).show()
            }
        }
    }

    fun requireWebView(): WebView =
        webView ?: run {
            val wv = WebView(activity)
            webView = wv
            binding.webContainer.addView(wv, -1, -1)
            wv.settings.apply {
                javaScriptEnabled = true
                useWideViewPort = true
                loadWithOverviewMode = true
                setSupportZoom(true)
                builtInZoomControls = true
                displayZoomControls = false
                cacheMode = WebSettings.LOAD_DEFAULT
                allowFileAccess = true
                javaScriptCanOpenWindowsAutomatically = true
                defaultTextEncodingName = "utf-8"
                domStorageEnabled = true
                databaseEnabled = true
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                setRenderPriority(WebSettings.RenderPriority.HIGH)
            }
            wv.webViewClient = AppWebViewClient(this, 1)
            wv.webChromeClient = BrowserChromeClient(this, wv)
            wv.setDownloadListener(DownloadListenerHandler(this, 0))
            wv
        }

    fun getActionIcon(): ImageView = actionIcon.value

    fun updateNetworkState() {
        val context: Context = activity
        // A missing service, no active network or any exception all count as unavailable.
        val available = try {
            val manager = context.getSystemService("connectivity") as ConnectivityManager
            manager.activeNetworkInfo?.isAvailable ?: false
        } catch (e: Exception) {
            false
        }
        // The value 8 is View.GONE and 0 is View.VISIBLE, so the no-network layout shows only when
        // no network is available.
        binding.layoutNoNetwork.visibility =
            if (available) 8 else 0
    }

    fun runOnMainThread(runnable: Runnable) {
        // On the main thread the runnable runs synchronously before this returns. Otherwise it is
        // queued on the UI thread and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run()
        else activity.runOnUiThread(runnable)
    }
}
