package app.adapter

import java.util.Collections

/** Builds the immutable list a card shows (an empty source gives RegularImmutableList.EMPTY). */
object ListBuilder {
    @JvmStatic
    fun <T> build(items: List<T>): List<T> =
        if (items.isEmpty()) RegularImmutableList.EMPTY else Collections.unmodifiableList(ArrayList(items))
}
