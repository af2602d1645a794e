/*
 * Runs the one-time startup of the process. It sets the shared statics, the preference stores and
 * the screen metrics, then starts background threads, Rx chains, SDK setup and several listeners.
 * None of these steps waits for the others to finish. Flags in PollingState and the stored first
 * launch time keep some steps from running twice. At the end it works out the network type once,
 * uses it to seed a listener, and adds that listener to NetworkMonitor's observer list.
 */
package com.quadevik.player.app

import account.AccountStore
import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ProcessLifecycleOwner
import appbase.BaseApplication
import app.util.DatabaseHolder as AppUtils
import billing.BillingService
import channel.ChannelInfo
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.appsflyer.AppsFlyerLib
import com.quadevik.player.ad.helper.LifecycleManager
import common.DeviceIds
import app.deeplink.NetworkChangeNotifier as NetworkMonitor
import app.deeplink.NetworkType
import config.ConfigRequest
import config.ConfigSync
import deeplink.DeepLinkHandler
import app.download.AppSession as DownloadManager
import fbevents.AppEventsBridge
import keys.AppKeys
import mainthread.MainSchedulers
import app.main.ActivityTracker
import app.main.NetworkObserver as NetworkStateListener
import observers.CallbackObserver
import polling.PollingState
import prefs.AppSettings
import appprefs.PrefsConfig as Preference
import app.share.AdManager
import report.EventReporter
import report.LaunchTracker
import report.PendingEvents
import rxsupport.RxFunctions
import scheduling.SchedulerHolder
import sdk.SdkInitializer
import reactive.CallableSource
import task.ChainedSource
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.min

class TheApplication : BaseApplication() {
    val lazyDelegate = lazy { Handler(Looper.getMainLooper()) }

    companion object {
        @JvmField
        val mainHandler = Handler(Looper.getMainLooper())

        @JvmField
        var versionName = ""

        /**
         * Assigned as the first step of onCreate. Reading it before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: TheApplication
    }

    override fun onCreate() {
        super.onCreate()
        instance = this

        // A null versionName from the package info falls back to a fixed placeholder. An exception
        // prints the trace and leaves the name empty.
        versionName = try {
            packageManager.getPackageInfo(packageName, 0).versionName ?: "www"
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }

        // Two separate preference files, defaultStore and sharedStore, both created before any
        // later step of startup.
        Preference.defaultStore = Preference(this, "ipbox_lplayer.prefs")
        Preference.sharedStore = Preference(this, "ipbox_lplayer_cache.prefs")

        // 屏幕尺寸只记录一次，宽取短边、高取长边
        if (AppUtils.screenWidth == 0 || AppUtils.screenHeight == 0) {
            // For example, a device reporting 2400x1080 in landscape stores width 1080 and height
            // 2400, the same as in portrait.
            val displayMetrics = resources.displayMetrics
            AppUtils.screenWidth = min(displayMetrics.widthPixels, displayMetrics.heightPixels)
            AppUtils.screenHeight = max(displayMetrics.widthPixels, displayMetrics.heightPixels)
            AppUtils.density = displayMetrics.density
            AppUtils.densityDpi = displayMetrics.densityDpi
            AppUtils.scaledDensity = displayMetrics.scaledDensity
        }

        // 首次启动时间未记录时以当前时间补记
        LaunchTracker.firstLaunchTime = AppSettings.firstLaunchTime
        // Any stored value under 100 ms counts as never recorded. For example, a stored 0 is
        // replaced by the current time, and that time is also written back to AppSettings.
        if (LaunchTracker.firstLaunchTime < 100L) {
            LaunchTracker.firstLaunchTime = System.currentTimeMillis()
            AppSettings.firstLaunchTime = LaunchTracker.firstLaunchTime
        }
        // The session timer starts with sessionTask only after the first launch time has been
        // settled.
        LaunchTracker.sessionTimer.start(LaunchTracker.sessionTask)

        // Download tasks are restored on a plain thread, so onCreate does not block on them.
        Thread { DownloadManager.restoreTasks(true) }.start()

        // The flag is set before the chain is built, so a later pass through this block in the
        // same process skips it. The chain is given SchedulerHolder.io and then the main-thread
        // scheduler. Its observer calls ConfigSync.refresh and sends errors to the default
        // handler.
        if (!PollingState.configPollStarted) {
            PollingState.configPollStarted = true
            com.facebook.appevents.u1ca0_2.ᩌ(TimeUnit.SECONDS, 3L, 10L)
                .㬨(SchedulerHolder.io).Ώ(MainSchedulers.mainThread())
                .㨛(CallbackObserver({ ConfigSync.refresh() }, RxFunctions.defaultErrorHandler))
        }

        EventReporter.start()

        val channel = ChannelInfo.channel
        // The quickearn channel uses the bare key, and any other channel is appended to it. For
        // example, channel "abc" gives "ope_account_abc".
        val accountKey = if (channel == "quickearn") "ope_account" else "ope_account_$channel"
        val loadAccount = { AccountStore.load(accountKey) }
        val accountSource = CallableSource(loadAccount)
        val bindChannel = { account: Any? -> AccountStore.bindChannel(account, channel) }
        // Loading the account and binding it to the channel are chained and subscribed on the io
        // scheduler. The outer chain adds the main-thread scheduler before subscribing. Success
        // calls EventReporter.onAccountReady, and any error prints its trace.
        val backgroundSource = ChainedSource(accountSource, bindChannel, 2).subscribeOn(SchedulerHolder.io)
        val mainThread = MainSchedulers.mainThread()
        ChainedSource(backgroundSource, mainThread, 0)
            .subscribe({ EventReporter.onAccountReady() }, { it.printStackTrace() })

        // Counts launches until the third one, then marks the launch prompt eligible. After that
        // the count is never touched again.
        if (AdManager.getState().isEnabled() && !AdManager.getState().eligible) {
            // The count is checked after the increment, so a stored 2 becomes 3 and sets eligible
            // in this same launch. The state is persisted on every launch that is counted.
            AdManager.getState().sessionCount++
            if (AdManager.getState().sessionCount >= 3) {
                AdManager.getState().eligible = true
            }
            AdManager.persistState()
        }

        // Pending events are loaded on the main thread first, so the upload thread started next
        // only begins after load has returned.
        PendingEvents.load()
        Thread { PendingEvents.upload() }.start()

        if (!AppSettings.delayedReportDone && !AppSettings.isVip()) {
            // Runs only while the delayed report is not done and the user is not VIP. It fires
            // 5000 ms later on the main looper.
            Handler(Looper.getMainLooper()).postDelayed({ EventReporter.reportDelayed() }, 5000L)
        }

        val client = InstallReferrerClient.newBuilder(this).build()
        // The referrer is saved only on an OK response, but the connection is ended for every
        // response code. A service disconnect is ignored.
        client.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                    ChannelInfo.saveReferrer(client.installReferrer.installReferrer)
                }
                client.endConnection()
            }

            override fun onInstallReferrerServiceDisconnected() {
            }
        })

        // The deep-link callback is subscribed before init and start, and each deep link goes to
        // DeepLinkHandler.handle.
        AppsFlyerLib.getInstance().subscribeForDeepLink { DeepLinkHandler.handle(it) }
        AppsFlyerLib.getInstance().init(AppKeys.APPSFLYER_DEV_KEY, null, this)
        AppsFlyerLib.getInstance().start(this)

        AppEventsBridge.activateApp(this, null)

        ConfigSync.start { AppSettings.onConfigLoaded() }

        // LifecycleManager.instance observes the lifecycle of the whole process rather than a
        // single activity.
        ProcessLifecycleOwner.get().lifecycle.addObserver(LifecycleManager.instance)

        SdkInitializer.init(this) { EventReporter.onSdkReady() }

        // The advertising id is fetched on its own thread only when none is held yet.
        if (DeviceIds.advertisingId.length == 0) {
            Thread { DeviceIds.loadAdvertisingId() }.start()
        }

        // Uses the same one-time guard as the config chain, but with SchedulerHolder.background
        // and the main-thread scheduler. Each delivery calls AccountStore.refresh, and errors
        // print their trace.
        if (!PollingState.accountPollStarted) {
            PollingState.accountPollStarted = true
            com.facebook.appevents.u1ca0_2.ᩌ(TimeUnit.SECONDS, 2L, 5L)
                .㬨(SchedulerHolder.background).Ώ(MainSchedulers.mainThread())
                .㨛(CallbackObserver({ AccountStore.refresh() }, { it.printStackTrace() }))
        }

        val billing = BillingService.get()
        // A connection is started only when the service is not ready and the client's connection
        // state is not 1. The setup result goes to onSetupFinished, and disconnects are ignored.
        if (!billing.isReady()) {
            val billingClient = billing.client
            if (billingClient.connectionState != 1) {
                billingClient.connectionState
                billingClient.startConnection(object : BillingClientStateListener {
                    override fun onBillingSetupFinished(billingResult: BillingResult) {
                        billing.onSetupFinished(billingResult)
                    }

                    override fun onBillingServiceDisconnected() {
                    }
                })
            }
        }

        this.registerActivityLifecycleCallbacks(ActivityTracker)

        // The CONNECTIVITY_CHANGE broadcast is routed to NetworkMonitor.receiver.
        val filter = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        registerReceiver(NetworkMonitor.receiver, filter)

        // 先判断蜂窝网络，其次 WiFi
        val networkListener = NetworkStateListener()
        // Any exception during the cellular check counts as no cellular, and so does having no
        // active network or no capabilities. In those cases the code falls through to the Wi-Fi
        // check.
        val hasCellular = try {
            val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = manager.activeNetwork
            if (activeNetwork != null) {
                manager.getNetworkCapabilities(activeNetwork)
                    ?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ?: false
            } else {
                false
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
        // A network with both transports is reported as MOBILE because cellular is checked first.
        // A network with neither is reported as NONE.
        val networkType = if (hasCellular) {
            NetworkType.MOBILE
        } else {
            val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = manager.activeNetwork
            var hasWifi = false
            if (activeNetwork != null) {
                val networkCapabilities = manager.getNetworkCapabilities(activeNetwork)
                if (networkCapabilities != null) {
                    hasWifi = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                }
            }
            if (hasWifi) NetworkType.WIFI else NetworkType.NONE
        }
        // The listener starts out holding the current type. It is added only if an equal listener
        // is not already in the observer list.
        networkListener.lastStatus = networkType
        val listeners = NetworkMonitor.observers
        if (!listeners.contains(networkListener)) {
            listeners.add(networkListener)
        }

        // The last step starts a config request, and its completion calls
        // EventReporter.onConfigReady.
        ConfigRequest().execute { EventReporter.onConfigReady() }
    }
}
