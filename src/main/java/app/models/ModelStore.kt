package app.models

import org.json.JSONObject

/**
 * The on-device models of the app-events SDK, by use case. StartupTask 14 stores the fetched
 * models, caches them here (cacheModels) and ends the load (finishLoad).
 */
object ModelStore {
    private val models = HashMap<String, JSONObject>()

    @Volatile
    var loaded = false
        private set

    /**
     * The models the SDK's model endpoint gives for this app. The app carries no Graph API client
     * to ask it, so a fetch brings nothing (null) and the stored models are used.
     */
    @JvmStatic
    fun fetchModels(): JSONObject? = null

    /** Keeps each model of [json] (use case -> model object). */
    @JvmStatic
    @Synchronized
    fun cacheModels(json: JSONObject) {
        for (key in json.keys()) {
            json.optJSONObject(key)?.let { models[key] = it }
        }
    }

    @JvmStatic
    fun finishLoad() {
        loaded = true
    }
}
