package headers

import com.google.common.collect.ImmutableListMultimap
import rtsp.Headers

/** Builds the headers of an RTSP message ([expectedSize]: how many headers are expected, a size hint). */
class HeaderBuilder(@Suppress("UNUSED_PARAMETER") expectedSize: Int) {
    @JvmField
    val values = ImmutableListMultimap.builder<String, String>()

    /** The headers every request and answer of a session carries. */
    constructor(userAgent: String?, sessionId: String?, cseq: Int) : this(3) {
        add("User-Agent", userAgent ?: "")
        add("CSeq", cseq.toString())
        if (sessionId != null) add("Session", sessionId)
    }

    fun add(name: String, value: String): HeaderBuilder {
        values.put(Headers.getHeader(name.trim()), value.trim())
        return this
    }

    /** Adds each "Name: value" line; a line without a colon is skipped. */
    fun addAll(lines: List<String>): HeaderBuilder {
        for (line in lines) {
            val colon = line.indexOf(':')
            if (colon <= 0) continue
            add(line.substring(0, colon), line.substring(colon + 1))
        }
        return this
    }

    fun build(): Headers = Headers(this)
}
