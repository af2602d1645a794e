package app.context

import app.ads.DeviceIds
import counter.AdCounter
import counter.ChannelListHolder
import elements.ElementDefaults
import keys.CounterKey
import predicate.ScopePredicate
import scope.AdCache
import scope.CounterScope
import scope.ScopeBindable

/**
 * [ContextElement] is an [AdCache] that can be linked to one parent [ContextElement].
 *
 * Binding it to a [CounterScope] takes the element stored there under the same [key]
 * as the parent.
 *
 * @param key The [CounterKey] that is this [AdCache]'s key.
 * @property predicate Checks whether a passed [DeviceIds] matches this element.
 */
class ContextElement(
    @JvmField val predicate: ScopePredicate,
    override val key: CounterKey
) : AdCache, ScopeBindable {

    /**
     * Starts out null and is only set by bindParent; a null parent ends the chain in anyMatch.
     */
    @JvmField
    var parent: ContextElement? = null

    override val value: Any
        get() = this

    override fun <R> foldSelf(initial: R, operation: (AdCache, R) -> R): R {
        return operation(this, initial)
    }

    override fun bindParent(scope: CounterScope) {
        // Takes whatever is stored under this element's own key, so the parent shares the key. A
        // missing entry gives null; a stored value that is not a ContextElement throws
        // ClassCastException.
        parent = scope.get(key) as ContextElement?
    }

    fun hasParent(): Boolean {
        // Returns true when a parent has been bound; with no parent, the result is false.
        return parent != null
    }

    override fun containsKey(counter: AdCounter): Boolean {
        return ElementDefaults.containsKey(this, counter)
    }

    /**
     * Returns `true` if the [predicate] of this [ContextElement] or of one of its
     * parents matches the [scope]; otherwise, returns `false`.
     */
    fun anyMatch(scope: DeviceIds): Boolean {
        // The predicate result is cast to Boolean, so a predicate returning anything else throws
        // here.
        if (predicate.invoke(scope) as Boolean) return true
        // Walks parents in order from nearest to farthest and stops at the first match. A missing
        // parent counts as no match.
        return parent?.anyMatch(scope) ?: false
    }

    override fun <R> fold(initial: R, operation: (R, AdCache) -> R): R {
        return ElementDefaults.fold(this, initial, operation)
    }

    override fun plusContext(context: ChannelListHolder): ChannelListHolder {
        return ElementDefaults.plus(this, context)
    }
}
