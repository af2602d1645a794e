package androidx.compose.ui.platform

import app.adapters.MultiHandler

/** A value computed when first needed, by kind. Kind 16: the event handlers of [target] (MultiHandler kind 6) as a list. */
class ubb4_2(private val target: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        16 -> ((target as MultiHandler).first as Set<*>).toList()
        else -> throw IllegalStateException("no value of kind $kind")
    }
}
