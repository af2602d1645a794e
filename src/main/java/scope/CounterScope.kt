package scope

import keys.CounterKey

/** What the enclosing elements provide, read by key. */
fun interface CounterScope {
    fun get(key: CounterKey): Any?
}
