package rtsp

import com.google.common.collect.ImmutableListMultimap
import headers.HeaderBuilder

/** The headers of one RTSP message, by canonical name, in the order they came. */
class Headers(builder: HeaderBuilder) {

    @JvmField
    val values: ImmutableListMultimap<String, String> = builder.values.build()

    /** The last value of [name], or null. */
    fun get(name: String): String? = values.get(getHeader(name)).lastOrNull()

    fun entries(): ImmutableListMultimap<String, String> = values

    companion object {
        private val KNOWN = listOf(
            "Accept", "Allow", "Authorization", "Bandwidth", "Blocksize", "Cache-Control", "Connection",
            "Content-Base", "Content-Encoding", "Content-Language", "Content-Length", "Content-Location",
            "Content-Type", "CSeq", "Date", "Expires", "Location", "Proxy-Authenticate", "Proxy-Require",
            "Public", "Range", "RTP-Info", "RTCP-Interval", "Scale", "Session", "Speed", "Supported",
            "Timestamp", "Transport", "User-Agent", "Via", "WWW-Authenticate"
        )

        /** The canonical spelling of header [name] (names compare without case). */
        @JvmStatic
        fun getHeader(name: String): String = KNOWN.firstOrNull { it.equals(name, ignoreCase = true) } ?: name
    }
}
