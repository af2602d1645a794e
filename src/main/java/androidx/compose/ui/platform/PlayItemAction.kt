package androidx.compose.ui.platform

import app.player2.MediaFile

/**
 * Base of the actions run on a play-list item before it plays: [resultCallback] is the callback the action
 * reports its result to (also read as [callback]); [flag] and [kind] are what the subclass was
 * built with.
 */
abstract class PlayItemAction(@JvmField val flag: Byte, @JvmField val kind: Int) {
    @JvmField
    var resultCallback: Any? = null

    val callback: Any? get() = resultCallback

    abstract fun perform(data: MediaFile)
}
