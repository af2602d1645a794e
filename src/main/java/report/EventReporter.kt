package report

import android.util.Log
import app.account.LabelManager
import app.ads.AdConfigManager
import app.deeplink.RemovedEventLogger
import app.dispatch3.StartupTask
import app.tracking.ReportUtils
import app.util.DatabaseHolder
import debug.DebugConfig
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import prefs.AppSettings
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * The start's reports. start begins the upload of the event table (table_tba_event, where
 * ReportUtils queues events): every 30 s the oldest rows (50 at most) are posted as one batch to
 * POST {base}/v1/app/events and deleted once the backend took them. reportDelayed sends the
 * install report once. When both the ad SDKs (onSdkReady) and the ad config (onConfigReady) are
 * there, the cold-start ads are preloaded once.
 */
object EventReporter {
    private const val BATCH = 50
    private const val PERIOD_SECONDS = 30L

    private val client by lazy { OkHttpClient() }
    private val uploader = Executors.newSingleThreadScheduledExecutor()
    private var started = false
    private var sdkReady = false
    private var coldAdsLoaded = false

    @JvmStatic
    @Synchronized
    fun start() {
        if (started) return
        started = true
        uploader.scheduleWithFixedDelay({ uploadQueued() }, PERIOD_SECONDS, PERIOD_SECONDS, TimeUnit.SECONDS)
    }

    /** Uploads one batch of queued events (blocking); true when a batch was taken by the backend. */
    @JvmStatic
    fun uploadQueued(): Boolean {
        val db = DatabaseHolder.getDatabase() ?: return false
        val sqlite = db.openHelper.writableDatabase
        val events = JSONArray()
        var maxId = 0L
        sqlite.query("select id, time, event from table_tba_event order by id limit ?", arrayOf<Any>(BATCH)).use { c ->
            while (c.moveToNext()) {
                maxId = c.getLong(0)
                val event = try {
                    JSONObject(c.getString(2) ?: "{}")
                } catch (e: Exception) {
                    JSONObject().put("raw", c.getString(2))
                }
                events.put(event.put("time", c.getLong(1)))
            }
        }
        if (events.length() == 0) return false
        val request = Request.Builder()
            .url(DebugConfig.baseUrl + "/v1/app/events")
            .post(JSONObject().put("events", events).toString().toRequestBody("application/json; charset=utf-8".toMediaType()))
            .build()
        try {
            client.newCall(request).execute().use { if (!it.isSuccessful) return false }
        } catch (e: Exception) {
            if (DebugConfig.enabled) Log.e("network_disk", "tba upload failed ${e.message}")
            return false
        }
        sqlite.delete("table_tba_event", "id <= ?", arrayOf<Any>(maxId))
        RemovedEventLogger(maxId).accept(null)
        return true
    }

    /** The accounts are bound: the user id and labels of the current platform are read. */
    @JvmStatic
    fun onAccountReady() {
        LabelManager.initialize()
    }

    /** The install report, sent once (5 s after a start of a non-VIP user). */
    @JvmStatic
    fun reportDelayed() {
        if (AppSettings.delayedReportDone) return
        AppSettings.delayedReportDone = true
        val json = JSONObject().put("event", "install")
        val install = appprefs.Prefs.mInstallInfo
        if (install.isNotEmpty()) {
            try {
                json.put("referrer", JSONObject(install).optString("referrer"))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        json.put("first_open_time", AppSettings.firstLaunchTime)
        ReportUtils.reportJsonEvent(json)
    }

    @JvmStatic
    fun onSdkReady() {
        sdkReady = true
        preloadColdAds()
    }

    @JvmStatic
    fun onConfigReady() {
        if (AdConfigManager.config == null) AdConfigManager.isAdEnabled()
        preloadColdAds()
    }

    private fun preloadColdAds() {
        if (coldAdsLoaded || !sdkReady || AdConfigManager.config == null) return
        coldAdsLoaded = true
        StartupTask(9).run()
    }
}
