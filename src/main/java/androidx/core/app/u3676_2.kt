package androidx.core.app

import media.support.AspectForceMode
import media.support.SymbolLayout

/**
 * The state of one Data Matrix encoding (the app's own class in this package): the message [ệ],
 * the position [ች] in it, the codewords written so far [㒡], the symbol chosen for them [䇩], the
 * encodation to switch to next [ਧ] and how many characters at the end are left out [㐈].
 */
class u3676_2(@JvmField val ệ: String, @JvmField val shape: AspectForceMode = AspectForceMode.FORCE_NONE) {
    @JvmField var ች: Int = 0

    @JvmField val 㒡: StringBuilder = StringBuilder(ệ.length)

    @JvmField var 䇩: Any? = null

    /** The encodation to continue with (0 ASCII, 1 C40, 2 Text, 3 X12, 4 EDIFACT, 5 Base 256), -1 to stay. */
    @JvmField var ਧ: Int = -1

    @JvmField var 㐈: Int = 0

    /** Whether characters are left to encode. */
    fun ች(): Boolean = ች < ệ.length - 㐈

    /** The character at the position. */
    fun ệ(): Char = ệ[ች]

    /** Writes one codeword. */
    fun 㛞(codeword: Char) {
        㒡.append(codeword)
    }

    /** Chooses a symbol that holds [length] codewords, unless the one chosen already does. */
    fun 㐈(length: Int) {
        val symbol = 䇩 as SymbolLayout?
        if (symbol == null || length > symbol.dataCapacity) {
            䇩 = SymbolLayout.lookup(length, shape)
        }
    }
}
