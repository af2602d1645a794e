package text

import java.nio.charset.Charset

/** Joins the lines of a message body in [charset]'s text, separated by CRLF. */
class RtspBody(@JvmField val charset: Charset) {
    fun join(lines: List<String>): String = lines.joinToString("\r\n")
}
