package ui.text.font

import core.model.ValueHolder

/**
 * A resolved value together with a flag telling whether it may stay in the request cache.
 */
class ValueState(
    override val value: Any,
    val isResolved: Boolean
) : ValueHolder
