package androidx.core.app

import media.support.AspectForceMode
import media.support.SymbolLayout

/**
 * The state of one Data Matrix encoding (the app's own class in this package): the message [message],
 * the position [pos] in it, the codewords written so far [codewords], the symbol chosen for them [symbolInfo], the
 * encodation to switch to next [newEncoding] and how many characters at the end are left out [skipAtEnd].
 */
class EncoderContext(@JvmField val message: String, @JvmField val shape: AspectForceMode = AspectForceMode.FORCE_NONE) {
    @JvmField var pos: Int = 0

    @JvmField val codewords: StringBuilder = StringBuilder(message.length)

    @JvmField var symbolInfo: Any? = null

    /** The encodation to continue with (0 ASCII, 1 C40, 2 Text, 3 X12, 4 EDIFACT, 5 Base 256), -1 to stay. */
    @JvmField var newEncoding: Int = -1

    @JvmField var skipAtEnd: Int = 0

    /** Whether characters are left to encode. */
    fun hasMoreCharacters(): Boolean = pos < message.length - skipAtEnd

    /** The character at the position. */
    fun currentChar(): Char = message[pos]

    /** Writes one codeword. */
    fun writeCodeword(codeword: Char) {
        codewords.append(codeword)
    }

    /** Chooses a symbol that holds [length] codewords, unless the one chosen already does. */
    fun updateSymbolInfo(length: Int) {
        val symbol = symbolInfo as SymbolLayout?
        if (symbol == null || length > symbol.dataCapacity) {
            symbolInfo = SymbolLayout.lookup(length, shape)
        }
    }
}
