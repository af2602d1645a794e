package com.bumptech.glide

import adevents.AdValue2
import android.util.Log
import api.ApiHost
import app.player2.AnalyticsParams
import com.appsflyer.AppsFlyerLib
import com.quadevik.player.app.TheApplication
import debug.DebugConfig
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import schedulers.Schedulers
import java.util.UUID

/**
 * Reports of the app that go out at once rather than through the event queue: the link logs of a
 * deep link (newLogId gives each log its id, addCommonFields adds the fields every log carries, sendLinkLog posts it to the
 * events endpoint of the link's platform) and the attribution of ad revenue (logAdRevenue, to AppsFlyer).
 */
object InstantReports {

    /** A new id for one log entry. */
    @JvmStatic
    fun newLogId(): String = UUID.randomUUID().toString().replace("-", "")

    /** Adds the fields every log carries: time, OS, app version and package. */
    @JvmStatic
    fun addCommonFields(json: JSONObject) {
        json.put("time", System.currentTimeMillis())
        json.put("os", "android")
        json.put("app_version", TheApplication.versionName)
        json.put("package", TheApplication.instance.packageName)
    }

    /**
     * Posts [log] (a JSON object as text) to /v1/app/events of [platform]'s backend, off the main
     * thread; [download] tells the first open after install (down_app) from a later one.
     */
    @JvmStatic
    fun sendLinkLog(log: String, platform: String, download: Boolean) {
        val body = log.toRequestBody("application/json; charset=utf-8".toMediaType())
        val kind = if (download) "down_app" else "view_app"
        ApiHost.fromPlatform(platform).request("/v1/app/events").post(body)
            .subscribeOn(Schedulers.executor)
            .subscribe({ if (DebugConfig.enabled) Log.i("network_disk", "$kind log sent") },
                { if (DebugConfig.enabled) Log.e("network_disk", "$kind log failed ${it.message}") })
    }

    /**
     * Tells AppsFlyer the revenue of a paid ad event together with the screen it was shown on;
     * the value is given in micros of the currency.
     */
    @JvmStatic
    fun logAdRevenue(value: AdValue2, params: AnalyticsParams) {
        val event = HashMap<String, Any>()
        event["af_revenue"] = value.valueMicros / 1_000_000.0
        event["af_currency"] = value.currencyCode
        event["precision"] = value.precisionType
        event["scene"] = params.scene
        event["uid"] = params.userId
        event["platform"] = params.platform
        AppsFlyerLib.getInstance().logEvent(TheApplication.instance, "ad_revenue", event)
    }
}
