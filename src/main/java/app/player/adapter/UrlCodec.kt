package app.player.adapter

import java.io.ByteArrayOutputStream

/** Percent-encoding of URL query names and values (UTF-8). */
object UrlCodec {
    private const val HEX = "0123456789ABCDEF"

    /**
     * Encodes every character except letters, digits and "-._~". A space becomes '+' when
     * [spaceToPlus] is set, "%20" otherwise.
     */
    @JvmStatic
    fun encodeComponent(text: String, spaceToPlus: Boolean): String {
        val out = StringBuilder()
        for (b in text.toByteArray(Charsets.UTF_8)) {
            val c = b.toInt() and 0xFF
            when {
                c.toChar().isLetterOrDigit() && c < 0x80 || c.toChar() in "-._~" -> out.append(c.toChar())
                c == ' '.code && spaceToPlus -> out.append('+')
                else -> out.append('%').append(HEX[c shr 4]).append(HEX[c and 0xF])
            }
        }
        return out.toString()
    }

    /**
     * Decodes text[start, end). [mask] tells which arguments take their defaults, as a Kotlin
     * default-argument mask does: bit 0 start (0), bit 1 end (the length), bit 2 plusIsSpace
     * (false). A '+' becomes a space only when plusIsSpace is set.
     */
    @JvmStatic
    fun decodeComponent(text: String, start: Int, end: Int, plusIsSpace: Boolean, mask: Int): String {
        val from = if (mask and 1 != 0) 0 else start
        val to = if (mask and 2 != 0) text.length else end
        val plus = if (mask and 4 != 0) false else plusIsSpace
        val bytes = ByteArrayOutputStream()
        var i = from
        while (i < to) {
            val c = text[i]
            when {
                c == '%' && i + 2 < to -> {
                    bytes.write(text.substring(i + 1, i + 3).toInt(16))
                    i += 3
                    continue
                }
                c == '+' && plus -> bytes.write(' '.code)
                else -> bytes.write(c.toString().toByteArray(Charsets.UTF_8))
            }
            i++
        }
        return bytes.toString("UTF-8")
    }
}
