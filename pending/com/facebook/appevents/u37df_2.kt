package com.facebook.appevents

import constraint.ConstraintValues

/**
 * The app's own helpers in the Facebook package (not Facebook's): the play-source analytics event
 * and packed layout constraints.
 */
object u37df_2 {
    /**
     * Logs where the user opened a video or file from ("history", "bookmarks", "channel_hot"...),
     * as the value of the play-source event.
     */
    @JvmStatic
    fun ࡏ(source: String) {
        u30ac_2.Å("play_source_and", source)
    }

    /**
     * Packed constraints from 0 up to maxWidth by maxHeight; each set bit of defaults leaves its
     * field at the default instead (1 minWidth 0, 2 maxWidth unbounded, 4 minHeight 0, 8 maxHeight
     * unbounded), so 15 gives constraints that allow any size.
     */
    @JvmStatic
    fun ਧ(maxWidth: Int, maxHeight: Int, defaults: Int): Long = ConstraintValues.pack(
        0,
        if (defaults and 2 != 0) ConstraintValues.INFINITY else maxWidth,
        0,
        if (defaults and 8 != 0) ConstraintValues.INFINITY else maxHeight,
    )

    /** The ints as a list, in order. */
    @JvmStatic
    fun Რ(values: IntArray): List<Int> = values.toList()
}
