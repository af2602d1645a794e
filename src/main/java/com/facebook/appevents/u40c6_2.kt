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
     * The land page's scroll tracker: [㰄] is a [common.ScrollIdleWatcher] that runs [onIdle] once
     * scrolling stops, and [㣑] (the last bound position) starts at -1, so that the first position
     * it is given counts as a change.
     */
    constructor(onIdle: () -> Any?) : this(common.ScrollIdleWatcher(onIdle), -1, 0)
}
