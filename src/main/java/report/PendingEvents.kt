package report

import appprefs.PrefsConfig
import debug.DebugConfig
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * The queue of analytics events (com.facebook.appevents.u30ac_2) waiting for the backend: kept in
 * the cache preferences so that events of an earlier run survive, sent as one batch to
 * POST {base}/v1/app/events, and dropped once the backend took them.
 */
object PendingEvents {
    private const val KEY = "key_pending_events"
    private const val MAX_EVENTS = 500

    private val events = ArrayList<JSONObject>()
    private var loaded = false
    private val client by lazy { OkHttpClient() }

    /** Reads the events an earlier run left; later calls keep the queue in memory. */
    @JvmStatic
    @Synchronized
    fun load() {
        if (loaded) return
        loaded = true
        val stored = PrefsConfig.sharedStore.getString(KEY, "") ?: ""
        if (stored.isEmpty()) return
        try {
            val array = JSONArray(stored)
            for (i in 0 until array.length()) {
                events.add(array.getJSONObject(i))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Queues one event; the oldest ones go when the queue is full. */
    @JvmStatic
    @Synchronized
    fun add(event: JSONObject) {
        load()
        events.add(event)
        while (events.size > MAX_EVENTS) events.removeAt(0)
        save()
    }

    /** Sends the queued events (blocking: call it off the main thread). */
    @JvmStatic
    fun upload() {
        val batch: List<JSONObject>
        synchronized(this) {
            load()
            if (events.isEmpty()) return
            batch = ArrayList(events)
        }
        val body = JSONObject().put("events", JSONArray(batch)).toString()
        val request = Request.Builder()
            .url(DebugConfig.baseUrl + "/v1/app/events")
            .post(body.toRequestBody("application/json; charset=utf-8".toMediaType()))
            .build()
        try {
            client.newCall(request).execute().use { response ->
                if (!response.isSuccessful) return
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        synchronized(this) {
            events.removeAll(batch.toSet())
            save()
        }
    }

    private fun save() {
        PrefsConfig.sharedStore.putString(KEY, JSONArray(events).toString())
    }
}
