/*
 * Runs the app's main screen: a locked drawer layout whose pager shows home, search and, once the
 * startup gate opens, a download tab, plus a settings panel that is wired up in initParams. Lazy
 * values built from MainActivityFunction supply the main binding, the settings state and the array
 * of tab frames, and mainBinding() and tabViews() cast them on every call. initParams builds the
 * fragment list, copies it into the pager adapter, registers a state listener and a local
 * receiver, and logs an event when the exposure level changes. onDestroy removes those
 * registrations. onResume loads the cache size once, refreshes purchases and may show the rating
 * dialog.
 */
package com.quadevik.player.app

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.quadevik.player.app.base.EmptyMvpActivity
import java.io.File
import base.BaseFragment
import app.billing.BillingHelper
import app.billing.BillingManager
import app.billing.PurchaseQueryListener
import app.ui.player.MainBinding
import callbacks.ValueCallback
import app.dialog.LoadingDialog
import app.download.ui.DownloadFragment
import app.deeplink.MediaExtensionsKt
import functions.ErrorHandlers
import app.feed.cards.RewardedAdShower as DialogCallback
import app.feed.cards.HomeFragment
import app.feed.cards.HomeState
import app.feed.cards.SettingsClickListener
import app.account.LabelManager
import lazyinit.LazyFactory
import app.main.DrawerStateListener
import app.main.MainActivityFunction
import app.main.StartupGate
import app.main.StateListener
import app.main.TabPagerAdapter
import mainthread.MainSchedulers
import mapping.MappingFunction
import observers.CallbackObserver
import prefs.Prefs
import rating.RatingConfig
import reactive.MapSingle
import scheduling.BackgroundSchedulers
import app.browser.SearchFragment
import app.download.AppSession

class LpMainActivity : EmptyMvpActivity() {

    companion object {
        /**
         * This flag is set true at the end of the settings wiring in initParams and is never reset
         * here. Being static, it is shared by every instance of the activity.
         */
        @JvmField
        var pageReady = false
    }

    val bindingLazy = LazyFactory.create(MainActivityFunction(this, 0))
    val settingsLazy = LazyFactory.create(MainActivityFunction(this, 1))
    val tabsLazy = LazyFactory.create(MainActivityFunction(this, 2))

    /**
     * Page order sets the tab indices: home is 0, search is 1, and download is 2 once added.
     * onBackPressed casts the current entry to BaseFragment, so every fragment added here must
     * extend it.
     */
    val fragments = ArrayList<Fragment>()
    val startupFunction = MainActivityFunction(this, 3)
    val stateListener = StateListener(this)
    /**
     * This index is used both for fragments and for tabViews(). addStartupFragment and
     * updateTabBadge rely on the download fragment landing at exactly this position.
     */
    val fragmentTabIndex = 2
    val pagerAdapter = TabPagerAdapter(this)
    val localReceiver = com.facebook.internal.ScreenActionReceiver(this, 10)

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        fragments.forEach {
            it as BaseFragment
        }
    }

    override fun onResume() {
        super.onResume()

        val settings: HomeState = settingsLazy.value as HomeState
        if (!settings.cacheSizeLoaded) {
            // The flag is set before the async load starts, so a later resume will not start a
            // second load, even if the first one is still running or fails.
            settings.cacheSizeLoaded = true
            // exo キャッシュをバックグラウンドで読み込み、結果をメインスレッドで通知
            val callback = ValueCallback(settings, 29)
            val context: Context = settings.activity
            val absolutePath = context.cacheDir.absolutePath
            // For example, a cache dir of ".../cache" gives ".../cache/exo".
            val cachePath = absolutePath + File.separator + "exo"
            val source = com.facebook.appevents.u1ca0_2.㖺(File(cachePath))
            MapSingle(source, MappingFunction(callback, 9), 2)
                .㬨(BackgroundSchedulers.io)
                .Ώ(MainSchedulers.mainThread())
                .㨛(CallbackObserver(ValueCallback(callback, 8), ErrorHandlers.onErrorMissing))
        }

        // Purchases are queried only while the billing manager reports ready, but loadProducts
        // runs on every resume.
        if (BillingHelper.getBillingManager().isReady()) {
            val billingManager: BillingManager = BillingHelper.getBillingManager()
            billingManager.queryPurchases("inapp", PurchaseQueryListener(com.moloco.sdk.internal.ua27_2(billingManager, false), 0))
        }
        BillingHelper.loadProducts()
        LoadingDialog.config

        // 前回の表示から2日以上経過している場合のみ
        if (LabelManager.userId.isNotEmpty() && RatingConfig.getInstance().isEnabled() && RatingConfig.getInstance().mode == 1
            && System.currentTimeMillis() - RatingConfig.getInstance().lastShownTime >= 172800000L) {
            // An exception from the service lookup counts as offline, and so does a null active
            // network. In either case the rating dialog is skipped and its timestamp is left
            // alone.
            val networkAvailable = try {
                val connManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
                connManager.activeNetworkInfo?.isAvailable ?: false
            } catch (e: Exception) { false }

            if (networkAvailable) {
                // The time and count are saved before the dialog opens, so the two-day window
                // restarts even if the user just dismisses it.
                RatingConfig.getInstance().lastShownTime = System.currentTimeMillis()
                RatingConfig.getInstance().shownCount++
                RatingConfig.save()
                LoadingDialog(this).show()
                com.facebook.appevents.u30ac_2.ᔇ("stars_expose_and")
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // This stores the new intent so later getIntent() calls return it instead of the launch
        // intent.
        setIntent(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        fragments.forEach {
            it as BaseFragment
        }
    }

    override fun onBackPressed() {
        // The page on screen first gets the chance to consume back. If it declines, or the pager
        // position is outside fragments, the task goes to the background instead of the activity
        // finishing. With nonRoot set to false, the move only happens when this activity is the
        // task root.
        val currentItem: Int = mainBinding().pager.currentItem
        if (currentItem >= 0 && currentItem < fragments.size) {
            val fragment = fragments[currentItem] as BaseFragment
            if (fragment.handleBackPress()) {
                return
            }
        }

        moveTaskToBack(false)
    }

    override fun onDestroy() {
        // This undoes the listener and receiver registrations made in initParams.
        AppSession.registry.listeners.remove(stateListener)
        MediaExtensionsKt.unregisterLocalReceiver(this, localReceiver)
        super.onDestroy()
    }

    override fun initParams() {
        releaseResources()
        setContentView(mainBinding().root)
        val settingsBinding = settingsLazy.value as HomeState
        val settingsViews = settingsBinding.binding
        settingsViews.root.setOnClickListener(io.bidmachine.rendering.internal.view.privacy.u127d_2(1))
        MediaExtensionsKt.setDebouncedClickListener(settingsViews.layoutGdpr, SettingsClickListener(settingsBinding, 1))

        // バージョン設定
        val activity: Context = settingsBinding.activity
        var versionName: String
        // If the package lookup throws, the version label is left empty.
        try {
            val packageName: String = activity.packageName
            versionName = activity.packageManager.getPackageInfo(packageName, 0).versionName ?: "www"
        } catch (e: Exception) {
            e.printStackTrace()
            versionName = ""
        }
        settingsViews.version.text = versionName

        // プライバシーポリシー
        MediaExtensionsKt.setDebouncedClickListener(settingsViews.layoutPp, SettingsClickListener(settingsBinding, 2))

        // 利用規約
        MediaExtensionsKt.setDebouncedClickListener(settingsViews.layoutTs, SettingsClickListener(settingsBinding, 3))

        settingsViews.btnFeedback.setOnClickListener(SettingsClickListener(settingsBinding, 4))

        // ID複製
        MediaExtensionsKt.setDebouncedClickListener(settingsViews.btnCopyId, SettingsClickListener(settingsBinding, 5))

        // フィードバック
        MediaExtensionsKt.setDebouncedClickListener(settingsViews.layoutFeedback, SettingsClickListener(settingsBinding, 6))

        settingsViews.btnSettings.setOnClickListener(io.bidmachine.rendering.internal.view.privacy.u127d_2(1))

        MediaExtensionsKt.setDebouncedClickListener(settingsViews.layoutCache, SettingsClickListener(settingsBinding, 7))
        MediaExtensionsKt.setDebouncedClickListener(settingsViews.layoutVideo, SettingsClickListener(settingsBinding, 0))

        val presenterLazy = settingsBinding.presenterLazy
        presenterLazy.value.closeCallback = DialogCallback(settingsBinding, 3) as () -> Unit
        presenterLazy.value.resultCallback = com.ironsource.sdk.controller.u3408_2(settingsBinding, 22) as (Boolean) -> Unit
        pageReady = true

        // ViewPager
        val mainBinding: MainBinding = mainBinding()
        // Lock mode 1 keeps the drawer closed against swipe gestures. The listener added next
        // still observes any drawer state changes.
        mainBinding.root.setDrawerLockMode(1)
        val drawerStateListener = DrawerStateListener(this)
        mainBinding.root.addDrawerListener(drawerStateListener)
        fragments.add(HomeFragment())
        fragments.add(SearchFragment())
        // When the gate is not yet enabled, a callback is left with StartupGate and fragments
        // holds only home and search for now.
        if (StartupGate.enabled) {
            addStartupFragment()
        } else {
            StartupGate.callback = MainActivityFunction(this, 4)
        }
        // The adapter's list is cleared and refilled so it mirrors fragments in the same order. It
        // is a separate list, so a fragment added later through addStartupFragment does not reach
        // the adapter here.
        pagerAdapter.fragments.clear()
        pagerAdapter.fragments.addAll(fragments)
        // A limit of 4 is more than the three pages at most, so every page stays created.
        // Disabling user input means pages change only through selectTab.
        mainBinding.pager.offscreenPageLimit = 4
        mainBinding.pager.isSaveEnabled = false
        mainBinding.pager.isUserInputEnabled = false
        mainBinding.pager.adapter = pagerAdapter
        // The pager starts on home, unless StartupGate.dispatched is true, in which case it opens
        // on search (index 1).
        selectTab(if (!StartupGate.dispatched) 0 else 1)

        val registry = AppSession.registry
        // The contains check stops the listener from being added twice if initParams runs again.
        if (!registry.listeners.contains(stateListener)) {
            registry.listeners.add(stateListener)
        }
        stateListener.enable(registry.currentValue)

        // Exposure is 3 when flagA is set, otherwise 2 when flagB is non-empty, otherwise 1. For
        // example, flagA false and flagB "x" give 2. If flagC holds 1, it becomes 2 and the event
        // is logged once, and later runs with the same value log nothing.
        var exposure: Int
        if (Prefs.flagA) {
            exposure = 3
        } else {
            if (Prefs.flagB.isNotEmpty()) {
                exposure = 2
            } else {
                exposure = 1
            }
        }

        val lastExposure: Int = Prefs.flagC
        if (exposure != lastExposure) {
            Prefs.flagC = exposure
            when (exposure) {
                1 -> com.facebook.appevents.u30ac_2.ᔇ("expose_nature_and")
                2 -> com.facebook.appevents.u30ac_2.ᔇ("expose_web_and")
                3 -> com.facebook.appevents.u30ac_2.ᔇ("expose_buy_and")
            }
        }

        // レシーバー登録
        MediaExtensionsKt.registerLocalReceiver(this, localReceiver, IntentFilter("rv_action_open_settings"))
    }

    override fun initView() {
        mainBinding()
        for (i in tabViews().indices) {
            val layFrame = tabViews()[i]
            // The lambda captures each loop's own i, so each frame selects its own tab.
            MediaExtensionsKt.setDebouncedClickListener(layFrame, { selectTab(i) })
        }
    }

    fun updateTabBadge(count: Int) {
        // The badge changes only while the download tab is VISIBLE (0). It is GONE (8) for a count
        // of zero or less, and counts above 99 show "99+": 150 shows "99+", while 42 shows "42".
        if (tabViews()[fragmentTabIndex].visibility == 0) {
            mainBinding().tvDc.visibility = if (count > 0) 0 else 8
            mainBinding().tvDc.text = if (count > 99) "99+" else count.toString()
        }
    }

    fun selectTab(index: Int) {
        for (j in tabViews().indices) {
            // This marks at most one frame as selected, the one whose position equals index.
            tabViews()[j].isSelected = index == j
        }

        val binding = mainBinding()
        // setCurrentItem is called only on a real change, and without smooth scrolling.
        if (binding.pager.currentItem != index) {
            binding.pager.setCurrentItem(index, false)
        }
    }

    fun addStartupFragment() {
        // The size guard adds the download fragment only while fewer than three entries exist, so
        // repeated calls do not duplicate it. The call also makes the download tab frame visible.
        if (fragments.size < fragmentTabIndex + 1) {
            fragments.add(DownloadFragment())
            tabViews()[fragmentTabIndex].visibility = 0
        }
    }

    fun mainBinding(): MainBinding {
        // The lazy value is cast on every call, so it must be a MainBinding.
        return bindingLazy.value as MainBinding
    }

    @Suppress("UNCHECKED_CAST")
    fun tabViews(): Array<FrameLayout> {
        return tabsLazy.value as Array<FrameLayout>
    }
}
