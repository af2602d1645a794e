package sync

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import ui.text.font.FontWeight

/**
 * Saves a value into a form a saved-state bundle holds, and restores it; kind picks the value
 * type (20: a FontWeight, saved as its weight).
 */
class SyncObject(@JvmField val kind: Int) : Saver<Any?, Any> {
    override fun SaverScope.save(value: Any?): Any? = when (kind) {
        20 -> (value as FontWeight).weight
        else -> throw IllegalStateException("no saver of kind $kind")
    }

    override fun restore(value: Any): Any? = when (kind) {
        20 -> FontWeight(value as Int)
        else -> throw IllegalStateException("no saver of kind $kind")
    }
}
