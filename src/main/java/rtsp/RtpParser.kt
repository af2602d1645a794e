package rtsp

import android.net.Uri
import collect.FrozenCollection
import collect.FrozenList
import parsing.MalformedMessageException

/** Parses an RTP-Info header: one timing per track ("url=...;seq=...;rtptime=..."). */
object RtpParser {
    /** One track's timing: its URI, RTP timestamp and first sequence number (-1 when absent). */
    class TrackTiming(@JvmField val uri: Uri, @JvmField val rtpTimestamp: Long, @JvmField val sequenceNumber: Int)

    @JvmStatic
    @Throws(MalformedMessageException::class)
    fun parse(sessionUri: Uri, value: String): FrozenCollection<*> {
        val timings = ArrayList<TrackTiming>()
        for (entry in value.split(',')) {
            var uri: Uri? = null
            var rtpTime = -1L
            var seq = -1
            for (attribute in entry.split(';')) {
                val eq = attribute.indexOf('=')
                if (eq < 0) throw MalformedMessageException.create(null, attribute)
                val key = attribute.substring(0, eq).trim()
                val v = attribute.substring(eq + 1).trim()
                try {
                    when (key) {
                        "url" -> uri = resolve(sessionUri, v)
                        "seq" -> seq = v.toInt()
                        "rtptime" -> rtpTime = v.toLong()
                    }
                } catch (e: NumberFormatException) {
                    throw MalformedMessageException.create(e, attribute)
                }
            }
            if (uri == null || (seq == -1 && rtpTime == -1L)) throw MalformedMessageException.create(null, entry)
            timings.add(TrackTiming(uri, rtpTime, seq))
        }
        return FrozenList.copyOf(timings)
    }

    private fun resolve(sessionUri: Uri, url: String): Uri {
        val uri = Uri.parse(url)
        if (uri.isAbsolute) return uri
        return sessionUri.buildUpon().appendEncodedPath(url.trimStart('/')).build()
    }
}
