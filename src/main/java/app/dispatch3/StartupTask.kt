/*
 * Runs one startup or background job chosen by the integer given at construction, so several jobs
 * can share a single Runnable type and be queued on executors or handlers. Each branch calls into
 * shared singletons, such as the ad manager, the billing query and purchase sync helpers, the
 * model store, feature flags and session state. Most branches first ask ExceptionGuard whether a
 * class is disabled and pass any Throwable back to it, so failures are recorded rather than thrown
 * out of run. The ad-loop branch reposts its own runnable, and the default branch rebuilds the
 * in-memory session from stored preferences.
 */
package app.dispatch3

import android.preference.PreferenceManager
import android.util.Log

import com.facebook.FacebookSdk
import com.facebook.internal.FeatureManager
import com.facebook.internal.FetchedAppGatekeepersManager
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver
import com.inmobi.media.Ea
import com.inmobi.media.Fc
import com.inmobi.media.Jc
import com.inmobi.media.K2
import com.inmobi.media.j5
import com.inmobi.media.s
import com.inmobi.media.u2
import com.quadevik.player.app.TheApplication
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.ListenerRegistry

import app.ad.AdPlatformRegistry
import app.ads.AdManager
import app.ads.AutoLoadConfig
import app.callbacks.PurchaseCallback
import debug.DebugConfig
import guard.ExceptionGuard
import app.integrity.FeatureIntegrity
import app.main.StartupGate
import app.models.ModelStore
import app.session.SessionState
import app.source.SourceAppInfo
import app.task.PaidEventHandler
import app.vectors.BillingQuery
import app.vectors.PurchaseSync
import app.vectors.ServiceInit

import java.util.UUID

import org.json.JSONObject

/**
 * The id is fixed at construction and read on every run, so one instance always repeats the same
 * branch; any id above 17 or below 0 goes to the session-restore branch.
 */
class StartupTask(@JvmField val taskId: Int) : Runnable {
    override fun run() {
        when (taskId) {
            // Ids 0 through 7 each forward to a single static call, with no guarding or other work
            // in this class.
            0 -> Ea.a()
            1 -> Fc.b()
            2 -> Jc.f()
            3 -> K2.a()
            4 -> j5.c()
            5 -> s.e()
            6 -> s.d()
            7 -> u2.a()
            8 -> {
                // The config hook runs only when one has been set, but enableAndNotify runs either
                // way, after the hook.
                StartupGate.config?.invoke()
                StartupGate.enableAndNotify()
            }

            9 -> {
                val versionName = TheApplication.versionName
                // Each cold-start load gets its own "cold_" placement tag, except the two
                // second-slot loads, which share "cold_second"; the native loads pass null as
                // their second argument.
                AdManager.loadPlayEnd("cold_play")
                AdManager.loadDownloadAd("cold_download")
                AdManager.loadBannerAd("cold_home_native")
                AdManager.loadTwoAd("cold_second")
                AdManager.loadTwoRvAd("cold_second")
                AdManager.loadNativePlay("cold_native_pause", null)
                AdManager.loadNativeList("cold_native_landpage", null)
            }

            10 -> {
                val context = FacebookSdk.getApplicationContext()
                var purchases: ArrayList<String>? =
                    BillingQuery.queryPurchases(context, PurchaseSync.billingBinder)
                // falls back to the purchase history when no current in-app purchases are found
                if (purchases.isNullOrEmpty()) {
                    val binder = PurchaseSync.billingBinder
                    var history: ArrayList<String>? = null
                    // If the guard has disabled BillingQuery, or the query throws, history stays
                    // null, so purchases becomes null and sendPurchases still runs with null.
                    if (!ExceptionGuard.isDisabled(BillingQuery::class.java)) {
                        try {
                            val empty = ArrayList<String>()
                            // With no billing binder, or when the billing service class or its
                            // getPurchaseHistory method can't be found by name, the fallback
                            // yields an empty list rather than null.
                            history = if (binder != null) {
                                val billingService = BillingQuery.findClass(
                                    context,
                                    "com.android.vending.billing.IInAppBillingService"
                                )
                                if (billingService != null &&
                                    BillingQuery.findMethod(billingService, "getPurchaseHistory") != null
                                ) {
                                    BillingQuery.filterPurchases(
                                        BillingQuery.queryPurchaseHistory(context, binder)
                                    )
                                } else empty
                            } else empty
                        } catch (th: Throwable) {
                            ExceptionGuard.handleThrowable(BillingQuery::class.java, th)
                        }
                    }
                    purchases = history
                }
                // Both in-app paths pass false as the last argument; the subscription send in id
                // 11 passes true.
                PurchaseSync.sendPurchases(context, purchases, false)
            }

            11 -> {
                val context = FacebookSdk.getApplicationContext()
                // Unlike id 10, this branch sends current in-app purchases with no history
                // fallback, then makes a separate send for subscriptions.
                PurchaseSync.sendPurchases(
                    context,
                    BillingQuery.queryPurchases(context, PurchaseSync.billingBinder),
                    false
                )
                val binder = PurchaseSync.billingBinder
                var subscriptions: ArrayList<String>? = null
                if (!ExceptionGuard.isDisabled(BillingQuery::class.java)) {
                    try {
                        // Queries the "subs" purchase type; subscriptions stays null when the
                        // guard is disabled or the query throws.
                        subscriptions = BillingQuery.filterPurchases(
                            BillingQuery.queryPurchasesOfType(context, binder, "subs")
                        )
                    } catch (th: Throwable) {
                        ExceptionGuard.handleThrowable(BillingQuery::class.java, th)
                    }
                }
                PurchaseSync.sendPurchases(context, subscriptions, true)
            }

            12 -> {
                // The counter goes up before any ad loads. Platform init therefore runs only on
                // the runs where the new count is exactly 2 or exactly 10, for example the second
                // and tenth loops when counting starts from 0.
                AutoLoadConfig.loopCount++
                val manager = AdManager
                if (DebugConfig.loggingEnabled) Log.e("network_disk", "ad loopload -> ------------")
                manager.loadPlayEnd("loop_play")
                manager.loadDownloadAd("loop_download")
                manager.loadBannerAd("loop_home_native")
                manager.loadTwoAd("loop_second")
                manager.loadTwoRvAd("loop_second")
                manager.loadNativePlay("loop_native_pause", null)
                manager.loadNativeList("loop_native_landpage", null)
                val loopCount = AutoLoadConfig.loopCount
                if (loopCount == 2 || loopCount == 10) {
                    val instance = TheApplication.instance
                    // Init needs a live application instance and openAdsFlag to be false;
                    // otherwise that loop count passes without init and no later count triggers
                    // it.
                    if (instance != null && !AdManager.openAdsFlag) {
                        AdPlatformRegistry.initPlatforms(
                            instance,
                            PurchaseCallback(14)
                        )
                    }
                }
                // The loop reschedules itself only while loopEnabled is true, so clearing that
                // flag stops the cycle after the current run.
                if (AutoLoadConfig.loopEnabled) {
                    AutoLoadConfig.handler.postDelayed(
                        AutoLoadConfig.loopRunnable,
                        AutoLoadConfig.loopDelay
                    )
                }
            }

            // only touches the receiver's static state
            13 -> AlarmManagerSchedulerBroadcastReceiver.marker
            14 -> {
                if (!ExceptionGuard.isDisabled(ModelStore::class.java)) {
                    try {
                        val sharedPreferences = FacebookSdk.getApplicationContext()
                            .getSharedPreferences("com.facebook.internal.MODEL_STORE", 0)
                        val string = sharedPreferences.getString("models", null)
                        var logLTVatoPurchase =
                            if (string == null || string.isEmpty()) JSONObject() else JSONObject(string)
                        val timestamp = sharedPreferences.getLong("model_request_timestamp", 0L)
                        val z = FeatureManager.isEnabled(FeatureManager.Feature.ModelRequest)

                        // stored models are reused while they are younger than three days
                        var cacheValid = false
                        // The cache is trusted only when model requests are enabled, the stored
                        // JSON has at least one key, the guard allows it and a timestamp was
                        // saved. For example, a timestamp 86,400,000 ms old gives a difference
                        // below 259,200,000, so cacheValid is true.
                        if (z && logLTVatoPurchase.length() != 0 &&
                            !ExceptionGuard.isDisabled(ModelStore) && timestamp != 0L
                        ) {
                            try {
                                cacheValid = System.currentTimeMillis() - timestamp < 259200000L
                            } catch (th: Throwable) {
                                ExceptionGuard.handleThrowable(ModelStore, th)
                            }
                        }

                        if (!cacheValid) {
                            // When fetching returns null, the method returns before caching or
                            // finishLoad, and the old stored models and timestamp stay as they
                            // were.
                            val fetchModels = ModelStore.fetchModels() ?: return
                            // The fresh models are saved with the current time, so a later run
                            // inside the window reads them instead of fetching again.
                            sharedPreferences.edit()
                                .putString("models", fetchModels.toString()).putLong(
                                    "model_request_timestamp",
                                    System.currentTimeMillis()
                                ).apply()
                            logLTVatoPurchase = fetchModels
                        }
                        // Models are handed to the store before finishLoad is called; on a cache
                        // hit the stored JSON is used unchanged.
                        ModelStore.cacheModels(logLTVatoPurchase)
                        ModelStore.finishLoad()
                    } catch (e: Exception) {
                        return
                    } catch (th: Throwable) {
                        ExceptionGuard.handleThrowable(ModelStore::class.java, th)
                    }
                }
            }

            15 -> {
                if (!ExceptionGuard.isDisabled(ModelStore::class.java)) {
                    try {
                        // This call is gated by ModelStore's guard state, not by a guard for
                        // PaidEventHandler.
                        PaidEventHandler.process()
                    } catch (th2: Throwable) {
                        ExceptionGuard.handleThrowable(ModelStore::class.java, th2)
                    }
                }
            }

            16 -> {
                if (!ExceptionGuard.isDisabled(ModelStore::class.java)) {
                    try {
                        if (!ExceptionGuard.isDisabled(FeatureIntegrity::class.java)) {
                            try {
                                // initialized is set before the gatekeeper lookup, so if the
                                // lookup throws it stays true while enabled keeps its previous
                                // value; the lookup's default is false.
                                FeatureIntegrity.initialized = true
                                FeatureIntegrity.enabled = FetchedAppGatekeepersManager.getGateKeeperForKey(
                                    "FBSDKFeatureIntegritySample",
                                    FacebookSdk.getApplicationId(),
                                    false
                                )
                            } catch (th3: Throwable) {
                                ExceptionGuard.handleThrowable(FeatureIntegrity::class.java, th3)
                            }
                        }
                    } catch (th4: Throwable) {
                        ExceptionGuard.handleThrowable(ModelStore::class.java, th4)
                    }
                }
            }

            17 -> ServiceInit.initVectors()
            else -> if (SessionState.sessionInfo == null) {
                val defaultSharedPreferences =
                    PreferenceManager.getDefaultSharedPreferences(FacebookSdk.getApplicationContext())
                val j = defaultSharedPreferences.getLong(
                    "com.facebook.appevents.SessionInfo.sessionStartTime",
                    0L
                )
                val j2 = defaultSharedPreferences.getLong(
                    "com.facebook.appevents.SessionInfo.sessionEndTime",
                    0L
                )
                val string2 =
                    defaultSharedPreferences.getString("com.facebook.appevents.SessionInfo.sessionId", null)
                // A zero start or end time, or a missing session id, counts as no saved session,
                // and sessionInfo is then set to null.
                var listenerRegistry =
                    if (j == 0L || j2 == 0L || string2 == null) null else ListenerRegistry(
                        j,
                        j2
                    )
                if (listenerRegistry != null) {
                    // Missing interruption counts default to 0.
                    listenerRegistry.interruptionCount =
                        defaultSharedPreferences.getInt("com.facebook.appevents.SessionInfo.interruptionCount", 0)
                    val defaultSharedPreferences2 =
                        PreferenceManager.getDefaultSharedPreferences(FacebookSdk.getApplicationContext())
                    // Source app info is built only when the calling-package key exists;
                    // openedByApplink defaults to false.
                    val sourceAppInfo =
                        if (defaultSharedPreferences2.contains("com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage")) SourceAppInfo(
                            defaultSharedPreferences2.getString(
                                "com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage",
                                null
                            ),
                            defaultSharedPreferences2.getBoolean("com.facebook.appevents.SourceApplicationInfo.openedByApplink", false)
                        ) else null
                    listenerRegistry.sourceAppInfo = sourceAppInfo
                    // The last-active time is set to now, not read back from storage.
                    listenerRegistry.lastActiveTime = System.currentTimeMillis()
                    // UUID.fromString needs a well-formed UUID string, and no catch surrounds it
                    // in this branch.
                    listenerRegistry.sessionId = UUID.fromString(string2)
                }
                // Null is stored too, so a later run of this branch tries the restore again.
                SessionState.sessionInfo = listenerRegistry
            }
        }
    }
}
