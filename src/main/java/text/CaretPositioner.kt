/*
 * Computes a caret's x coordinate in an Android Layout and corrects the trailing case, where an
 * offset sits on a line edge of mixed-direction text. The constructor splits the text once into
 * newline-terminated paragraphs. getHorizontalOffset then finds the line and paragraph for an
 * offset, builds and caches a java.text.Bidi for the paragraph on demand, and reorders the line's
 * runs visually to decide which neighbouring run edge or line edge the caret belongs to.
 * Non-trailing queries and offsets inside a line go straight to the Layout's primary or secondary
 * horizontal methods. The paragraph table assumes the Layout text does not change after
 * construction.
 */
package text

import android.text.Layout
import android.text.TextUtils
import java.text.Bidi
import java.util.ArrayList

/**
 * 双向文本感知的光标水平位置计算器。
 *
 * 按段落缓存 [Bidi] 结果，用于在行首/行尾处确定光标应落在行的哪一侧。
 */
class CaretPositioner(val layout: Layout) {

    /**
     * Exclusive end index of each paragraph, newline included: "ab\ncd" gives [3, 5], and empty
     * text gives the single entry 0.
     */
    val lineEnds = ArrayList<Int>()
    /**
     * Holds null both before a paragraph is computed and when it has only one run; bidiChecked
     * tells the two cases apart.
     */
    val bidiCache: ArrayList<Bidi?>
    val bidiChecked: BooleanArray
    /**
     * Reusable character buffer, grown when too small and dropped once it has been handed to a
     * Bidi.
     */
    var scratchChars: CharArray? = null

    init {
        // 缓存段落边界（每个段落结束处的字符索引，含换行符）
        var para = 0
        while (true) {
            val end = layout.text.indexOf('\n', para).let {
                if (it < 0) layout.text.length else it + 1
            }
            lineEnds.add(end)
            para = end
            if (para >= layout.text.length) break
        }
        bidiCache = ArrayList(lineEnds.size)
        for (i in lineEnds.indices) {
            bidiCache.add(null)
        }
        bidiChecked = BooleanArray(lineEnds.size)
    }

    fun getHorizontalOffset(
        offset: Int,
        primary: Boolean,
        trailing: Boolean
    ): Float {
        // 非 trailing：直接使用官方 API，保证行为一致
        if (!trailing) {
            return if (primary) layout.getPrimaryHorizontal(offset)
            else layout.getSecondaryHorizontal(offset)
        }

        // 确定 offset 所在行；trailing 时恰在行首的位置归入上一行
        val line = when {
            // Trailing offsets at or beyond the text edges are pinned to the first or last line.
            offset <= 0 -> 0
            offset >= layout.text.length -> layout.lineCount - 1
            else -> {
                var l = layout.getLineForOffset(offset)
                val start = layout.getLineStart(l)
                val end = layout.getLineEnd(l)
                if (start == offset || end == offset) {
                    if (start == offset) {
                        if (trailing) l--
                    } else if (!trailing) {
                        l++
                    }
                }
                l
            }
        }

        val lineStart = layout.getLineStart(line)
        var lineEnd = layout.getLineEnd(line)
        // Only line-edge offsets are ambiguous; any other offset is answered by the Layout
        // directly.
        if (offset != lineStart && offset != lineEnd) {
            return if (primary) layout.getPrimaryHorizontal(offset)
            else layout.getSecondaryHorizontal(offset)
        }
        // The start and end of the text also need no correction, since nothing lies beyond them.
        if (offset == 0 || offset == layout.text.length) {
            return if (primary) layout.getPrimaryHorizontal(offset)
            else layout.getSecondaryHorizontal(offset)
        }

        // 查找 offset 所在段落
        var paraIndex = lineEnds.binarySearch(offset).let {
            // A hit at index i means the offset starts paragraph i+1, and a miss maps the
            // insertion point to the paragraph that contains it; with [3, 5], offsets 3 and 4 both
            // give 1.
            if (it < 0) -(it + 1) else it + 1
        }
        // A trailing offset exactly on a paragraph end belongs to the earlier paragraph, so offset
        // 3 moves back to paragraph 0.
        if (trailing && paraIndex > 0 && offset == lineEnds[paraIndex - 1]) {
            paraIndex--
        }
        val paraStart = if (paraIndex == 0) 0 else lineEnds[paraIndex - 1]
        // rtl starts as the paragraph's base direction and is flipped below to choose a side.
        var rtl = layout.getParagraphDirection(layout.getLineForOffset(paraStart)) == Layout.DIR_RIGHT_TO_LEFT

        // 忽略行尾空白字符
        while (lineEnd > lineStart && isBreakChar(layout.text[lineEnd - 1])) {
            // After trimming, createLineBidi sees the line only up to its last non-space
            // character.
            lineEnd--
        }

        // 段落的 Bidi 结果按需计算并缓存；只有单一方向时记为 null
        val paraBidi: Bidi?
        if (bidiChecked[paraIndex]) {
            paraBidi = bidiCache[paraIndex]
        } else {
            val paraEnd = lineEnds[paraIndex]
            val length = paraEnd - paraStart
            var chars = scratchChars
            // The buffer may be larger than length, so only its first length characters are
            // meaningful.
            if (chars == null || chars.size < length) {
                chars = CharArray(length)
            }
            TextUtils.getChars(layout.text, paraStart, paraEnd, chars, 0)
            var bidi: Bidi? = null
            if (Bidi.requiresBidi(chars, 0, length)) {
                val flags =
                    if (layout.getParagraphDirection(layout.getLineForOffset(paraStart)) == Layout.DIR_RIGHT_TO_LEFT)
                        Bidi.DIRECTION_RIGHT_TO_LEFT
                    else Bidi.DIRECTION_LEFT_TO_RIGHT
                bidi = Bidi(chars, 0, null, 0, length, flags)
                // A single run means the paragraph has one direction in practice; it is cached as
                // null so it takes the simple path below.
                if (bidi.runCount == 1) {
                    bidi = null
                }
            }
            bidiCache[paraIndex] = bidi
            bidiChecked[paraIndex] = true
            // 生成了 Bidi 时，不保留本次使用的数组供复用
            if (bidi != null) {
                chars = if (chars === scratchChars) null else scratchChars
            }
            scratchChars = chars
            paraBidi = bidi
        }

        // Line offsets are made relative to the paragraph for createLineBidi, then shifted back to
        // text offsets by adding lineStart in each BidiRun.
        val lineBidi = paraBidi?.createLineBidi(lineStart - paraStart, lineEnd - paraStart)
        if (lineBidi != null && lineBidi.runCount != 1) {
            val runCount = lineBidi.runCount
            val runs = Array(runCount) {
                BidiRun(
                    lineBidi.getRunStart(it) + lineStart,
                    lineBidi.getRunLimit(it) + lineStart,
                    lineBidi.getRunLevel(it) % 2 == 1
                )
            }
            // Run levels drive the reordering; an odd level marks a right-to-left run.
            val levels = ByteArray(lineBidi.runCount) { lineBidi.getRunLevel(it).toByte() }
            // 按视觉顺序排列各方向块
            Bidi.reorderVisually(levels, 0, runs, 0, runCount)

            // At a line start, the run beginning there is located, and the result is the start of
            // the visually previous or next run, or the line's left or right edge for the
            // outermost runs.
            if (offset == lineStart) {
                val index = runs.indexOfFirst { it.start == offset }
                val run = runs[index]
                if (primary || rtl == run.isRtl) {
                    rtl = !rtl
                }
                if (index == 0 && rtl) {
                    return layout.getLineLeft(line)
                }
                if (index == runs.lastIndex && !rtl) {
                    return layout.getLineRight(line)
                }
                return if (rtl) layout.getPrimaryHorizontal(runs[index - 1].start)
                else layout.getPrimaryHorizontal(runs[index + 1].start)
            }

            val index = runs.indexOfFirst { it.end == offset }
            val run = runs[index]
            // At a line end, the run ending at offset decides; a secondary query flips rtl when
            // that run's direction differs from it.
            if (!primary && rtl != run.isRtl) {
                rtl = !rtl
            }
            if (index == 0 && rtl) {
                return layout.getLineLeft(line)
            }
            if (index == runs.lastIndex && !rtl) {
                return layout.getLineRight(line)
            }
            return if (rtl) layout.getPrimaryHorizontal(runs[index - 1].end)
            else layout.getPrimaryHorizontal(runs[index + 1].end)
        }

        // 行内只有一个方向：落在行的左端或右端
        val startIsRtl = layout.isRtlCharAt(lineStart)
        // Example: in an LTR paragraph a primary query flips rtl to true, so a line-start offset
        // lands on getLineLeft and a line-end offset on getLineRight.
        if (primary || rtl == startIsRtl) {
            rtl = !rtl
        }
        val atLeft = if (offset == lineStart) rtl else !rtl
        return if (atLeft) layout.getLineLeft(line) else layout.getLineRight(line)
    }

    private companion object {
        /**
         * Counts the ASCII space, the newline and the listed Unicode space characters; no-break
         * spaces such as U+00A0 and U+2007 are not included.
         */
        fun isBreakChar(ch: Char): Boolean {
            return when (ch) {
                ' ', '\n', '\u1680', '\u2000', '\u2001', '\u2002', '\u2003', '\u2004',
                '\u2005', '\u2006', '\u2008', '\u2009', '\u200A', '\u205F', '\u3000' -> true
                else -> false
            }
        }
    }
}
