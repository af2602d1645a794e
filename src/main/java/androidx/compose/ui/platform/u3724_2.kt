package androidx.compose.ui.platform

import app.player2.MediaFile

/**
 * Base of the actions run on a play-list item before it plays: [㣑] is the callback the action
 * reports its result to (also read as [callback]); [flag] and [kind] are what the subclass was
 * built with.
 */
abstract class u3724_2(@JvmField val flag: Byte, @JvmField val kind: Int) {
    @JvmField
    var 㣑: Any? = null

    val callback: Any? get() = 㣑

    abstract fun ᤋ(data: MediaFile)
}
