/*
 * Serves as three Firebase Remote Config task callbacks around one `FirebaseRemoteConfig`
 * instance. `then(Void)` waits for both the fetched and activated config containers, then
 * continues with `RemoteConfigActivation` on the config executor. `then(Task)` handles a finished
 * task and returns true or false. On success it resets the fetched cache and replaces A/B
 * experiments from the result. `onComplete` reads many remote keys after a successful fetch and
 * spreads them into the ad managers, the auto-load scheduler, `Prefs` and `SubscriptionState`.
 */
package app.account

import com.google.firebase.abt.AbtException as ExperimentsException
import android.os.Handler
import android.util.Log
import background.ConfigTask
import com.applovin.impl.RemoteConfigActivation
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.json.JSONException
import org.json.JSONObject
import app.ads.AdConfigManager
import app.ads.AutoLoadConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer as ConfigResult
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler as JsonConfigUtils
import debug.DebugConfig
import prefs.Prefs
import appprefs.PrefsConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfig as ConfigStore

class RemoteConfigFetchHandler(@JvmField val remoteConfig: ConfigStore) : OnCompleteListener<Any?>, SuccessContinuation<Void?, Any?>, Continuation<Any?, Any?> {
    override fun then(v: Void?): Task<Any?> {
        val config = remoteConfig
        // Each `get()` yields a task. `whenAllComplete` finishes once both are done, whether or
        // not either failed, so `RemoteConfigActivation` receives the original tasks to check.
        val task: Task<ConfigResult?> = config.fetchedConfigs.get()
        val task2: Task<ConfigResult?> = config.activatedConfigs.get()

        val task3 = Tasks.whenAllComplete(task, task2)
        val continuation = RemoteConfigActivation(config, task, task2, 8)
        return task3.continueWithTask(config.executor, continuation)
    }

    override fun then(task: Task<Any?>): Any? {
        val config = remoteConfig
        return if (task.isSuccessful) {
            val fetched = config.fetchedConfigs
            // Only swapping `cachedTask` is done under the container's lock; clearing storage
            // happens after the lock is released.
            synchronized(fetched) {
                fetched.cachedTask = Tasks.forResult(null)
            }
            fetched.storage.clear()
            // A null result leaves experiments untouched and only logs, yet the method still
            // returns true.
            if (task.result != null) {
                val array = (task.result as ConfigResult).experiments
                val abTesting = config.abTesting
                if (abTesting != null) {
                    // A parse or A/B-testing error is logged and does not change the true result.
                    try {
                        abTesting.replaceAllExperiments(ConfigStore.toExperimentMaps(array))
                    } catch (e2: JSONException) {
                        Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e2)
                    } catch (e: ExperimentsException) {
                        Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e)
                    }
                }
            } else {
                Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.")
            }
            true
        } else {
            // Unsuccessful tasks touch no cache or storage.
            false
        }
    }

    override fun onComplete(it: Task<Any?>) {
        if (it.isSuccessful) {
            if (DebugConfig.enabled) {
                Log.e("network_disk", "firebase fetch success")
            }
            val config = remoteConfig
            val adConfig = config.getString("ad_json_and_lp")
            val adConfig2 = config.getString("ad_json_and_lp_2")

            val loading = AdConfigManager.loading
            // `ConfigTask` gets both ad strings and runs on its own new thread, so this method
            // goes on without waiting for it.
            Thread(ConfigTask(adConfig, adConfig2, 4)).start()

            // Handle second ad config
            val secondAdConfig = config.getString("ad_json_2_and_lp")
            val configLazy = AdConfigManager.configLazy
            // The second ad config is saved under "ad2_key" before `AdConfigManager` parses it.
            // The value is stored even when empty.
            val adPrefs = configLazy.value
            (adPrefs as PrefsConfig).putString("ad2_key", secondAdConfig)
            AdConfigManager.parseSecondAds(secondAdConfig)
            val autoLoadJson = config.getString("ad_auto_load_lp")
            // An empty value keeps the previous auto-load settings.
            if (autoLoadJson.length != 0) {
                try {
                    // Malformed JSON throws in this constructor before any field changes, and the
                    // catch ignores it.
                    val json = JSONObject(autoLoadJson)
                    AutoLoadConfig.enabled = json.optBoolean("enable", false)
                    // "time" is multiplied by 1000; for example {"enable":true,"time":30} gives
                    // 30000, and a missing "time" gives 60000.
                    AutoLoadConfig.intervalMs = json.optLong("time", 60L) * 1000
                    if (AutoLoadConfig.enabled) {
                        // Scheduling happens only once. Later fetches update `intervalMs` and
                        // `enabled` but post nothing new while `started` stays true.
                        if (!AutoLoadConfig.started) {
                            AutoLoadConfig.started = true
                            AutoLoadConfig.enabled = true
                            val handler: Handler = AutoLoadConfig.handler
                            // Clears everything queued on this handler before the first delayed
                            // run is posted.
                            handler.removeCallbacksAndMessages(null)
                            if (AutoLoadConfig.enabled) {
                                handler.postDelayed(AutoLoadConfig.loadRunnable, AutoLoadConfig.intervalMs)
                            }
                        }
                    } else {
                        AutoLoadConfig.enabled = false
                    }
                } catch (e: Exception) {
                    // Ignore parse errors
                }
            }

            // Resolve update window from activated configs, falling back to defaults
            val configHandler = config.configHandler
            // The update window is looked up in the activated configs first, then in the defaults,
            // then falls back to 0 with a logged warning. Listeners are notified only when the
            // activated value is used. Example: the key is absent in activated but 24 in defaults,
            // giving 24 with no notification.
            val activatedCache = configHandler.activatedCache
            val firstParsedConfig = JsonConfigUtils.getConfigs(activatedCache)
            val updateWindowFromFetch = firstParsedConfig?.let {
                try {
                    // `getLong` throws when the key is missing or not numeric, and that becomes
                    // null so the next source is tried.
                    it.configs.getLong("update_window_and_lp")
                } catch (e: JSONException) {
                    null
                }
            }

            val defaultsCache = configHandler.defaultsCache
            val windowHours: Long = if (updateWindowFromFetch != null) {
                configHandler.notifyListeners("update_window_and_lp", JsonConfigUtils.getConfigs(activatedCache))
                updateWindowFromFetch
            } else {
                val fallbackParsedConfig = JsonConfigUtils.getConfigs(defaultsCache)
                val updateWindowFromCache = fallbackParsedConfig?.let {
                    try {
                        it.configs.getLong("update_window_and_lp")
                    } catch (e: JSONException) {
                        null
                    }
                }

                updateWindowFromCache ?: run {
                    JsonConfigUtils.logMissingValue("update_window_and_lp", "Long")
                    0L
                }
            }

            // Store update window and link
            val updateLinkUrl = config.getString("update_link_and_lp")
            try {
                // `toInt()` keeps only the low 32 bits, so values beyond the `Int` range wrap.
                Prefs.updateWindow = windowHours.toInt()
                Prefs.updateLink = updateLinkUrl
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Parse A/B test configs for various features
            // Feature: Premium weekly A/B test
            val premiumWeeklyAb = config.getString("Premium_weekly_AB")
            // Stored even when empty; only a non-empty value is passed to `u30ac_2.Å`.
            Prefs.premiumWeeklyAb = premiumWeeklyAb
            if (premiumWeeklyAb.length > 0) {
                com.facebook.appevents.u30ac_2.Å("Premium_weekly_AB", premiumWeeklyAb)
            }

            // Feature: Channel recommendations A/B test
            val channelRecAb = config.getString("channel_rec_AB")
            // Same rule as above: always stored, forwarded only when non-empty.
            Prefs.channelRecAb = channelRecAb
            if (channelRecAb.length > 0) {
                com.facebook.appevents.u30ac_2.Å("channel_rec_AB", channelRecAb)
            }

            // Parse VIP discount configuration
            val vipDiscountValue = JsonConfigUtils.getString(activatedCache, "vipdiscount_and")
            val falsePattern = JsonConfigUtils.FALSE_PATTERN
            val truePattern = JsonConfigUtils.TRUE_PATTERN
            val isVipDiscountEnabled = if (vipDiscountValue != null) {
                if (truePattern.matcher(vipDiscountValue).matches()) {
                    configHandler.notifyListeners("vipdiscount_and", JsonConfigUtils.getConfigs(activatedCache))
                    true
                } else if (falsePattern.matcher(vipDiscountValue).matches()) {
                    configHandler.notifyListeners("vipdiscount_and", JsonConfigUtils.getConfigs(activatedCache))
                    false
                } else {
                    val fallbackString = JsonConfigUtils.getString(defaultsCache, "vipdiscount_and")
                    if (fallbackString != null) {
                        if (truePattern.matcher(fallbackString).matches()) {
                            true
                        } else {
                            if (!falsePattern.matcher(fallbackString).matches()) {
                                JsonConfigUtils.logMissingValue("vipdiscount_and", "Boolean")
                            }
                            false
                        }
                    } else {
                        JsonConfigUtils.logMissingValue("vipdiscount_and", "Boolean")
                        false
                    }
                }
            } else {
                val fallbackString = JsonConfigUtils.getString(defaultsCache, "vipdiscount_and")
                if (fallbackString != null) {
                    if (truePattern.matcher(fallbackString).matches()) {
                        true
                    } else {
                        if (!falsePattern.matcher(fallbackString).matches()) {
                            JsonConfigUtils.logMissingValue("vipdiscount_and", "Boolean")
                        }
                        false
                    }
                } else {
                    JsonConfigUtils.logMissingValue("vipdiscount_and", "Boolean")
                    false
                }
            }

            Prefs.vipDiscount = isVipDiscountEnabled
            val autoVipPage = config.getString("autovippage_and")
            // Stored as the raw string, empty included.
            Prefs.autoVipPage = autoVipPage

            // Clickbait config is stored only when it changed and is accepted
            val userTag = SubscriptionState.userTag
            val clickbaitConfig = config.getString("nv_clickbait_lp")

            // A value is saved only when it differs from `configStringB` and `lock` accepts it. A
            // rejected value leaves both untouched, so the same string is checked again on the
            // next fetch.
            if (SubscriptionState.configStringB != clickbaitConfig) {
                if (SubscriptionState.lock.accepts(clickbaitConfig)) {
                    Prefs.clickbaitConfig = clickbaitConfig
                    SubscriptionState.configStringB = clickbaitConfig
                }
            }
        } else if (DebugConfig.enabled) {
            // A failed fetch changes no state and is logged only in debug builds.
            Log.e("network_disk", "firebase fetch failed")
        }
    }
}
