package com.facebook.appevents

import android.content.Context
import android.os.Bundle

/**
 * The bundled Facebook SDK's app-event logger for [context] and the Facebook application id
 * [applicationId] (null: the one the app declares). Its events go to the app's event log
 * (u30ac_2) with the bundle's values as parameters.
 */
class u3d70(@JvmField val context: Context, @JvmField val applicationId: String?) {

    /** Logs [name] with [params]. */
    fun 㐈(params: Bundle?, name: String?) {
        log(name, params)
    }

    /** Logs [name] with [params]; the automatic-logging setting is checked by the caller. */
    fun 䇩(params: Bundle?, name: String?) {
        log(name, params)
    }

    private fun log(name: String?, params: Bundle?) {
        if (name.isNullOrEmpty()) return
        val fill: (HashMap<String, Any?>) -> Any? = { map ->
            if (params != null) {
                for (key in params.keySet()) {
                    @Suppress("DEPRECATION")
                    map[key] = params.get(key)?.toString()
                }
            }
            map
        }
        u30ac_2.ᾴ(name, fill)
    }
}
