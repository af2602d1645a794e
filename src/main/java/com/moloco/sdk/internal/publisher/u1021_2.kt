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

    /** Where an incoming RTP/RTCP channel receives: the local UDP [port] (0 lets the system pick one). */
    @JvmStatic
    fun 㟐(port: Int): codec.Packet = codec.Packet(port)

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

    /**
     * Walks [file] through [processor]: a file is processed, a directory's files in name order
     * (subdirectories depth first) until one gives a result. The first non-null result lands in
     * [result].
     */
    @JvmStatic
    fun 㽼(file: java.io.File, result: state.ResultRef, processor: store.FileProcessor) {
        if (!file.isDirectory) {
            result.element = processor.process(file)
            return
        }
        for (child in file.listFiles().orEmpty().sortedBy { it.name }) {
            㽼(child, result, processor)
            if (result.element != null) return
        }
    }

    /**
     * The body of the playlist at [url], fetched with [headers] through [client]; "" when the
     * request fails or the server answers with an error.
     */
    @JvmStatic
    fun 䇫(url: String, headers: Map<String, String>, client: http.WebClient): String {
        return try {
            val builder = okhttp3.Request.Builder().url(url)
            for ((name, value) in headers) builder.header(name, value)
            client.newCall(builder.build()).execute().use { response ->
                if (response.isSuccessful) response.body?.string() ?: "" else ""
            }
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Walks the HLS playlist at [url]. A media playlist fills [root]: its segment addresses
     * (resolved against the playlist) go into tsArray and its duration (ms) is the sum of the
     * #EXTINF lengths. A master playlist adds one stream per #EXT-X-STREAM-INF to [results], with
     * its RESOLUTION, its PROGRESSIVE-URI as directUrl, and its own playlist walked the same way
     * (nested master playlists add their streams too).
     */
    @JvmStatic
    fun 㧷(
        url: String,
        headers: Map<String, String>,
        client: http.WebClient,
        root: app.video.StreamInfo,
        results: ArrayList<app.video.StreamInfo>
    ) = walkPlaylist(url, headers, client, root, results, 0)

    private const val MAX_PLAYLIST_DEPTH = 3

    private fun walkPlaylist(
        url: String,
        headers: Map<String, String>,
        client: http.WebClient,
        stream: app.video.StreamInfo,
        results: ArrayList<app.video.StreamInfo>,
        depth: Int
    ) {
        val body = 䇫(url, headers, client)
        if (!body.startsWith("#")) return
        var master = false
        var variantResolution: String? = null
        var variantDirect = ""
        var durationMs = 0.0
        for (raw in body.lines()) {
            val line = raw.trim()
            if (line.isEmpty()) continue
            when {
                line.startsWith("#EXT-X-STREAM-INF") -> {
                    master = true
                    variantResolution = ࡏ(line, "RESOLUTION").removeSurrounding("\"")
                    variantDirect = ࡏ(line, "PROGRESSIVE-URI").removeSurrounding("\"")
                }
                line.startsWith("#EXTINF:") ->
                    durationMs += (line.substring(8).substringBefore(',').trim().toDoubleOrNull() ?: 0.0) * 1000
                line.startsWith("#") -> Unit
                variantResolution != null -> {
                    val variant = app.video.StreamInfo(variantResolution, resolveUri(url, line), ArrayList())
                    if (variantDirect.isNotEmpty()) variant.directUrl = resolveUri(url, variantDirect)
                    if (depth < MAX_PLAYLIST_DEPTH) {
                        walkPlaylist(variant.streamUrl, headers, client, variant, results, depth + 1)
                    }
                    results.add(variant)
                    variantResolution = null
                    variantDirect = ""
                }
                !master -> stream.tsArray.add(resolveUri(url, line))
            }
        }
        if (!master) stream.duration = durationMs.toLong()
    }

    /** [uri] as an absolute address: one that does not start with "http" is relative to [base]. */
    private fun resolveUri(base: String, uri: String): String =
        if (uri.startsWith("http")) uri else java.net.URL(java.net.URL(base), uri).toString()
}
