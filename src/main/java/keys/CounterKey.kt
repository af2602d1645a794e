package keys

/** Identifies what a scope element provides; keys match by identity. */
class CounterKey(@JvmField val name: String) {
    override fun toString(): String = "CounterKey($name)"
}
