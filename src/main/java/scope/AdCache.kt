package scope

import counter.ChannelListHolder
import keys.CounterKey

/** One element of a scope chain; it provides [value] under [key] to the elements inside it. */
interface AdCache : ChannelListHolder {
    val key: CounterKey
    val value: Any
}
