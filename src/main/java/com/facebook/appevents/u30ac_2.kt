package com.facebook.appevents

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import report.PendingEvents
import org.json.JSONObject
import java.security.MessageDigest

/**
 * The analytics event logger: ᔇ(event) logs an event by name, Å(event, value) with a "value"
 * parameter, ᾴ(event, fill) with the parameters that fill writes into a map. Each event is queued
 * in PendingEvents with its time and sent to the backend from there. Also holds the process's
 * Remote Config instance (ệ, set once by the splash screen) and ᩌ, the MD5 name of a URL that the
 * HLS downloader stores files under.
 */
object u30ac_2 {

    @JvmField
    var ệ: FirebaseRemoteConfig? = null

    @JvmStatic
    fun ᔇ(event: String) {
        log(event, HashMap())
    }

    @JvmStatic
    fun Å(event: String, value: String) {
        val params = HashMap<String, Any?>()
        params["value"] = value
        log(event, params)
    }

    @JvmStatic
    fun ᾴ(event: String, fill: (HashMap<String, Any?>) -> Any?) {
        val params = HashMap<String, Any?>()
        fill.invoke(params)
        log(event, params)
    }

    @JvmStatic
    fun ᩌ(text: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
        return digest.joinToString("") { "%02x".format(it) }
    }

    private fun log(event: String, params: Map<String, Any?>) {
        val json = JSONObject()
        json.put("event", event)
        json.put("time", System.currentTimeMillis())
        val p = JSONObject()
        for ((k, v) in params) p.put(k, v ?: JSONObject.NULL)
        json.put("params", p)
        PendingEvents.add(json)
    }
}
