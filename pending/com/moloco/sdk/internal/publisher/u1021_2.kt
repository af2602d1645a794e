package com.moloco.sdk.internal.publisher

import android.app.Activity
import android.content.Intent
import com.quadevik.player.app.TheApplication
import com.quadevik.player.app.act.subs.LpSubsManagerActivity
import com.quadevik.player.app.act.subs.SubsOpenParams

/**
 * The app's small shared helpers in this package (not Moloco's): opening the subscription page,
 * keeping a text in a named preference file, reading an attribute of an HLS tag line, and packing
 * two ints into one Long.
 */
object u1021_2 {
    /** Opens the subscription page (LpSubsManagerActivity) with [params] under "key_data". */
    @JvmStatic
    fun ශ(activity: Activity, params: SubsOpenParams) {
        val intent = Intent(activity, LpSubsManagerActivity::class.java)
        intent.putExtra("key_data", params)
        activity.startActivity(intent)
    }

    /** Keeps [value] under [key] in the preference file [name]. */
    @JvmStatic
    fun 㾯(name: String, key: String, value: String) {
        TheApplication.instance.getSharedPreferences(name, 0).edit().putString(key, value).apply()
    }

    /**
     * The value of the attribute [name] of an HLS tag line, as written (quotes kept), for example
     * "1280x720" for RESOLUTION of "#EXT-X-STREAM-INF:BANDWIDTH=1,RESOLUTION=1280x720"; "" when the
     * line has no such attribute.
     */
    @JvmStatic
    fun ࡏ(line: String, name: String): String {
        val match = Regex("(?:^|[:,])" + Regex.escape(name) + "=(\"[^\"]*\"|[^,]*)").find(line) ?: return ""
        return match.groupValues[1].trim()
    }

    /** [x] in the upper 32 bits and [y] in the lower 32 bits of one Long. */
    @JvmStatic
    fun ች(x: Int, y: Int): Long = (x.toLong() shl 32) or (y.toLong() and 0xffffffffL)

    /** Reads a stored crash-shield report file; a file that is missing or not JSON gives an invalid report. */
    @JvmStatic
    fun 䄼(file: java.io.File): report.ReportData {
        val json = try {
            org.json.JSONObject(file.readText())
        } catch (e: Exception) {
            null
        }
        val timestamp = json?.optLong("timestamp", -1L)?.takeIf { it >= 0 }
        return report.ReportData(file.name, json?.optString("callstack", null), json?.optString("reason", null), timestamp)
    }
}
