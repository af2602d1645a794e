package com.facebook.appevents

/**
 * Result holder handed to dialogs and requests: [㰄] is the object the result goes back to (the
 * list fragment of a rename or delete, the reporting activity), [㣑] the position or value it
 * concerns, and [kind] which caller made it (13: a library row's menu, 15: a report).
 */
class u40c6_2(
    @JvmField val 㰄: Any?,
    @JvmField var 㣑: Int,
    @JvmField val kind: Int,
) {
    /**
     * Holder whose [㰄] is the object [create] makes and whose [㣑] starts at -1, so that the
     * first position it is given counts as a change (the land page's scroll tracker).
     */
    constructor(create: () -> Any?) : this(create(), -1, 0)
}
