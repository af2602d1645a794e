package androidx.compose.ui.platform

import focus.FocusModifier
import focusops.FocusTransactions

/**
 * A one-argument callback picked by kind. Kind 16 is a focus search's onFound for a search that
 * started at the focused node target: a found node other than target is given focus, and the
 * answer is whether it took it.
 */
class u498_2(private val target: Any?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        16 -> {
            val found = p1 as FocusModifier
            if (found === target) false else FocusTransactions.requestFocus(found)
        }
        else -> throw IllegalStateException("no callback of kind $kind")
    }
}
