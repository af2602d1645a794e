package runtime

import core.model.MutableValueHolder

object StateFactory {
    /** A state holding [value]; setting a value that [policy] finds equivalent changes nothing. */
    @JvmStatic
    fun createState(value: Any?, policy: StateMarker): MutableValueHolder = PolicyState(value, policy)

    private class PolicyState(initial: Any?, private val policy: StateMarker) : MutableValueHolder {
        override var value: Any? = initial
            set(next) {
                if (!policy.equivalent(field, next)) field = next
            }

        override fun toString(): String = "State(value=$value)"
    }
}
