/*
 * Base activity for screens that pair an optional presenter with a model and a weakly held view.
 * In onCreate it styles the window, wires the presenter, then runs initParams, initView and
 * presenter start, in that order; onDestroy undoes the wiring. One main-looper Handler runs the
 * delayed tasks posted from onCreate and setContentView, and all of its pending work is dropped on
 * destroy. On every resume it also opens a deeplink left in DeeplinkManager, except on
 * LpSplashActivity.
 */
package com.quadevik.player.app.base

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.BasePresenter
import com.facebook.internal.ScreenActionReceiver
import com.quadevik.player.app.act.LpSplashActivity
import com.quadevik.player.app.act.sr.LandPageOpenParams
import app.deeplink.DeeplinkManager
import app.deeplink.unregisterLocalReceiver
import app.dialog.GravityDialog
import app.landpage.LandPageOpener
import mvp.DataSource
import mvp.MvpView
import mvp.PaidEventHandler
import netdisk.NetDiskTask
import app.viewbridge.HideProgressTask
import tether.GameTether
import tether.release
import java.lang.ref.WeakReference

abstract class BaseMvpActivity<M : DataSource, V : MvpView, P : BasePresenter> : AppCompatActivity(),
    PaidEventHandler {

    /**
     * Lazy, so the Handler is created on first use. It is bound to the main looper, so posted
     * tasks run on the UI thread whatever thread posts them.
     */
    private val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
    var presenter: BasePresenter? = null
    var loadingDialog: GravityDialog? = null

    /**
     * If this is set when the activity is destroyed, onDestroy unregisters it.
     */
    var pendingCallback: ScreenActionReceiver? = null

    abstract fun createModel(): M?
    abstract fun createView(): V?
    abstract fun createPresenter(): P?
    abstract fun initParams()
    abstract fun initView()
    /**
     * Returning true makes onCreate stop right after super.onCreate. Window styling, presenter
     * wiring, initParams, initView and the delayed task are then all skipped.
     */
    open fun shouldSkipInit(): Boolean = false
    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (shouldSkipInit()) {
            return
        }

        // Transparent status bar with the content laid out behind it
        try {
            window.apply {
                clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                statusBarColor = Color.TRANSPARENT
                decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
        } catch (ignored: Exception) {
        }
        // The model and view are attached before initParams and initView, and start runs only
        // after both. If createPresenter returns null, every presenter step is skipped.
        presenter = createPresenter()
        presenter?.apply {
            model = createModel()
            // The view is held weakly, so the presenter does not keep it alive. A null view leaves
            // the reference null.
            viewRef = createView()?.let { WeakReference(it) }
        }
        initParams()
        initView()
        presenter?.start()

        // The task is posted only when the flag is exactly 0, and it runs 500 ms later on the main
        // thread.
        if (GameTether.hideProgressEnabled == 0) {
            getHandler().postDelayed(HideProgressTask(this, 17), 500)
        }
    }

    override fun onDestroy() {
        // The view reference is cleared before destroy(), so the presenter cannot reach the view
        // during its own teardown.
        presenter?.let {
            it.viewRef?.clear()
            it.viewRef = null
            it.destroy()
        }
        // Passing null removes every pending callback and message, including delayed tasks from
        // onCreate and setContentView that have not run yet.
        getHandler().removeCallbacksAndMessages(null)
        pendingCallback?.let {
            this.unregisterLocalReceiver(it)
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        this.presenter?.resume()

        // On LpSplashActivity the pending link stays set, so the next non-splash activity to
        // resume opens it. It is cleared after opening, so each link opens once.
        val pendingOnActivity = DeeplinkManager.pendingOnActivity
        if (pendingOnActivity != null) {
            if (this !is LpSplashActivity) {
                val link = pendingOnActivity.link
                LandPageOpener.open(
                    this, LandPageOpenParams(
                        link.linkId,
                        link.platform,
                        link.source,
                        0
                    )
                )
                DeeplinkManager.pendingOnActivity = null
            }
        }
    }

    /**
     * Only this View overload posts the delayed task. Calls that pass a layout resource id skip
     * it.
     */
    override fun setContentView(view: View?) {
        super.setContentView(view)
        if (GameTether.netDiskEnabled == 0 && view != null) {
            getHandler().postDelayed(NetDiskTask(view, 1), 500)
        }
    }

    /**
     * One dialog instance is reused: the first call creates and shows it, and later calls show it
     * again.
     */
    fun showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = GravityDialog(this, false).apply { show() }
        } else {
            loadingDialog?.show()
        }
    }
    fun getHandler(): Handler {
        return mainHandler
    }

    open fun onLoadingCancel() {
        dismissLoadingDialog()
    }

    /**
     * The dialog is cancelled but not released, so showLoadingDialog can show the same instance
     * again.
     */
    fun dismissLoadingDialog() {
        loadingDialog?.cancel()
    }

    open fun onLoadingStart() {
        showLoadingDialog()
    }

    /**
     * Any Exception thrown by release is swallowed.
     */
    fun releaseResources() {
        try {
            this.release()
        } catch (ignored: Exception) {
        }
    }
    companion object {
        const val FLAG_NONE = 0
    }

}
