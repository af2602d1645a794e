package encoding

import lookahead.EncodingLookahead

/** Helpers of the Data Matrix encodations. */
object EncoderUtil {
    /** Throws IllegalArgumentException naming [c] and its code: it cannot be encoded. */
    @JvmStatic
    fun illegalCharacter(c: Char): Nothing {
        val hex = Integer.toHexString(c.code).padStart(4, '0')
        throw IllegalArgumentException("Illegal character: $c (0x$hex)")
    }

    /** The encodation that suits the message from [position] on best, given the one in use ([mode]). */
    @JvmStatic
    fun lookAhead(message: String, position: Int, mode: Int): Int = EncodingLookahead.indexOf(message, position, mode)
}
