/*
 * Presents a range of a SourceList as a list without copying it: the bounds are checked and the
 * size fixed at construction, reads are shifted by the start index, and sublists map straight back
 * onto the same source.
 */
package app.collect

import checks.IndexChecks
import persistent.SourceList

internal class ListWindow(
    private val source: SourceList<Any?>,
    private val startIndex: Int,
    endIndex: Int
) : AbstractList<Any?>() {
    private val windowSize: Int

    init {
        IndexChecks.checkRange(startIndex, endIndex, source.size)
        // Computed once, so later changes to the source's size are not reflected here.
        windowSize = endIndex - startIndex
    }

    override val size: Int get() = windowSize

    override fun get(index: Int): Any? {
        IndexChecks.checkIndex(index, windowSize)
        val adjustedIndex = startIndex + index
        return source.get(adjustedIndex)
    }

    override fun subList(fromIndex: Int, toIndex: Int): List<Any?> {
        IndexChecks.checkRange(fromIndex, toIndex, windowSize)
        // Rebasing onto the source avoids nesting windows; a window starting at 5 asked for
        // subList(2, 4) becomes source range 7 to 9.
        val offset = startIndex + fromIndex
        val endOffset = startIndex + toIndex
        return ListWindow(source, offset, endOffset)
    }
}
