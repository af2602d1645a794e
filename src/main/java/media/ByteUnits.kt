package media

import android.media.MediaMetadataRetriever
import app.video.VideoItem
import com.google.firebase.messaging.u1f40_2
import http.WebClient
import okhttp3.Request

/** Turns a detected video address into a VideoItem, and asks a server how long a file is. */
object ByteUnits {
    /**
     * The detected video [meta] (headers 㟐, title ழ, page url 㰄, url 㣑, format 㙶) as an item
     * whose duration (ms), width and height come from reading the media's header; they stay 0 when
     * that cannot be read.
     */
    @JvmStatic
    fun toVideoItem(meta: u1f40_2): VideoItem {
        val url = meta.㣑 as String
        @Suppress("UNCHECKED_CAST")
        val headers = meta.㟐 as Map<String, String>? ?: emptyMap()
        var duration = 0L
        var width = 0
        var height = 0
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(url, headers)
            duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
            width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toIntOrNull() ?: 0
            height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toIntOrNull() ?: 0
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                retriever.release()
            } catch (ignored: Exception) {
            }
        }
        return VideoItem(meta.ழ as String, meta.㰄 as String, url, url, meta.㙶 as String, width, height, duration)
    }

    /** The Content-Length the server gives for [url] (a HEAD request with [headers]); 0 when unknown. */
    @JvmStatic
    fun fetchContentLength(url: String, headers: Map<String, String>, client: WebClient): Long {
        return try {
            val builder = Request.Builder().url(url).head()
            for ((name, value) in headers) builder.header(name, value)
            client.newCall(builder.build()).execute().use { response ->
                if (response.isSuccessful) response.header("Content-Length")?.toLongOrNull() ?: 0L else 0L
            }
        } catch (e: Exception) {
            0L
        }
    }
}
