package lookahead

import kotlin.math.ceil

/**
 * The Data Matrix encoder's look-ahead: from position [startpos] of a message it picks the
 * encodation that packs the rest most tightly (0 ASCII, 1 C40, 2 Text, 3 X12, 4 EDIFACT,
 * 5 Base 256), given the one in use ([currentMode]).
 */
object EncodingLookahead {
    private const val ASCII = 0
    private const val C40 = 1
    private const val TEXT = 2
    private const val X12 = 3
    private const val EDIFACT = 4
    private const val BASE256 = 5

    @JvmStatic
    fun indexOf(msg: CharSequence, startpos: Int, currentMode: Int): Int {
        val newMode = lookAhead(msg, startpos, currentMode)
        if (currentMode == X12 && newMode == X12) {
            for (i in startpos until minOf(startpos + 3, msg.length)) {
                if (!isNativeX12(msg[i])) return ASCII
            }
        } else if (currentMode == EDIFACT && newMode == EDIFACT) {
            for (i in startpos until minOf(startpos + 4, msg.length)) {
                if (!isNativeEdifact(msg[i])) return ASCII
            }
        }
        return newMode
    }

    private fun lookAhead(msg: CharSequence, startpos: Int, currentMode: Int): Int {
        if (startpos >= msg.length) return currentMode
        val counts: FloatArray
        if (currentMode == ASCII) {
            counts = floatArrayOf(0f, 1f, 1f, 1f, 1f, 1.25f)
        } else {
            counts = floatArrayOf(1f, 2f, 2f, 2f, 2f, 2.25f)
            counts[currentMode] = 0f
        }
        var processed = 0
        val mins = IntArray(6)
        val ints = IntArray(6)
        while (true) {
            if (startpos + processed == msg.length) {
                val min = findMinimums(counts, ints, mins)
                if (ints[ASCII] == min) return ASCII
                if (mins.sum() == 1) {
                    if (mins[BASE256] > 0) return BASE256
                    if (mins[EDIFACT] > 0) return EDIFACT
                    if (mins[TEXT] > 0) return TEXT
                    if (mins[X12] > 0) return X12
                }
                return C40
            }
            val c = msg[startpos + processed]
            processed++

            if (c in '0'..'9') {
                counts[ASCII] += 0.5f
            } else {
                counts[ASCII] = ceil(counts[ASCII]) + if (isExtendedAscii(c)) 2f else 1f
            }
            counts[C40] += if (isNativeC40(c)) 2f / 3f else if (isExtendedAscii(c)) 8f / 3f else 4f / 3f
            counts[TEXT] += if (isNativeText(c)) 2f / 3f else if (isExtendedAscii(c)) 8f / 3f else 4f / 3f
            counts[X12] += if (isNativeX12(c)) 2f / 3f else if (isExtendedAscii(c)) 13f / 3f else 10f / 3f
            counts[EDIFACT] += if (isNativeEdifact(c)) 3f / 4f else if (isExtendedAscii(c)) 17f / 4f else 13f / 4f
            counts[BASE256] += 1f

            if (processed >= 4) {
                findMinimums(counts, ints, mins)
                if (ints[ASCII] < minOf(ints[BASE256], ints[C40], ints[TEXT], ints[X12], ints[EDIFACT])) return ASCII
                if (ints[BASE256] < ints[ASCII] || ints[BASE256] + 1 < minOf(ints[C40], ints[TEXT], ints[X12], ints[EDIFACT])) return BASE256
                if (ints[EDIFACT] + 1 < minOf(ints[BASE256], ints[C40], ints[TEXT], ints[X12], ints[ASCII])) return EDIFACT
                if (ints[TEXT] + 1 < minOf(ints[BASE256], ints[C40], ints[EDIFACT], ints[X12], ints[ASCII])) return TEXT
                if (ints[X12] + 1 < minOf(ints[BASE256], ints[C40], ints[EDIFACT], ints[TEXT], ints[ASCII])) return X12
                if (ints[C40] + 1 < minOf(ints[ASCII], ints[BASE256], ints[EDIFACT], ints[TEXT])) {
                    if (ints[C40] < ints[X12]) return C40
                    if (ints[C40] == ints[X12]) {
                        // A tie with X12 goes to X12 only when an X12 terminator comes before any
                        // character X12 cannot encode.
                        var p = startpos + processed + 1
                        while (p < msg.length) {
                            val tc = msg[p]
                            if (isX12TermSep(tc)) return X12
                            if (!isNativeX12(tc)) break
                            p++
                        }
                        return C40
                    }
                }
            }
        }
    }

    private fun findMinimums(counts: FloatArray, ints: IntArray, mins: IntArray): Int {
        mins.fill(0)
        var min = Int.MAX_VALUE
        for (i in 0 until 6) {
            val current = ceil(counts[i]).toInt()
            ints[i] = current
            if (min > current) {
                min = current
                mins.fill(0)
            }
            if (min == current) mins[i]++
        }
        return min
    }

    private fun isExtendedAscii(c: Char) = c.code in 128..255

    private fun isNativeC40(c: Char) = c == ' ' || c in '0'..'9' || c in 'A'..'Z'

    private fun isNativeText(c: Char) = c == ' ' || c in '0'..'9' || c in 'a'..'z'

    private fun isX12TermSep(c: Char) = c == '\r' || c == '*' || c == '>'

    private fun isNativeX12(c: Char) = isX12TermSep(c) || c == ' ' || c in '0'..'9' || c in 'A'..'Z'

    private fun isNativeEdifact(c: Char) = c in ' '..'^'
}
