package app.tracking

import org.json.JSONObject

/** Queues events for upload: each event is stored as a JSON row of the event table. */
object ReportUtils {
    /** Reports one paid ad event with its revenue and what served the ad. */
    @JvmStatic
    fun reportAdEvent(info: AdEventInfo) {
        val json = JSONObject()
        json.put("event", "ad_revenue")
        json.put("value_micros", info.valueString)
        json.put("currency", info.currencyCode)
        json.put("precision_type", info.precisionType)
        json.put("ad_network", info.networkName)
        json.put("ad_platform", info.networkClass)
        json.put("ad_unit_id", info.adUnitId)
        json.put("ad_format", info.adFormat)
        json.put("ad_name", info.adName)
        json.put("sdk_version", info.sdkVersion)
        reportJsonEvent(json)
    }

    /** The install-referrer report: the referrer, the app version and the referrer's times. */
    @JvmStatic
    fun buildInstallJson(info: ReferrerInfo): JSONObject {
        val json = JSONObject()
        json.put("event", "install_referrer")
        json.put("referrer", info.referrer)
        json.put("version", info.version)
        json.put("click_time", info.clickTime)
        json.put("begin_time", info.beginTime)
        json.put("click_server_time", info.clickServerTime)
        json.put("begin_server_time", info.beginServerTime)
        json.put("install_time", info.installTime)
        json.put("update_time", info.updateTime)
        return json
    }

    /** Stores the event off the main thread; the event uploader sends the stored rows. */
    @JvmStatic
    fun reportJsonEvent(json: JSONObject) {
        val event = json.toString()
        Thread { BackgroundTask(event, 0).call() }.start()
    }
}
