/*
 * Presents one of two backing map containers as a mutable set of entries or keys, picking each
 * member's behaviour by the integer kind and casting container to the matching type on every call.
 * Kinds 0 and 1 read and write through to a ChannelListFragment and kind 2 to a
 * PersistentMapBuilder, so removals and clear change the backing container directly. Adding is not
 * supported. For kind 2, every removal path calls ensureEditable on the builder before it changes
 * anything.
 */
package persistentmap

import mapbuilder.MapIterator
import mapbuilder.PersistentMapBuilder

// kind 0: entry view and 1: key view of a ChannelListFragment; 2: key view of a PersistentMapBuilder
class MapSetView : AbstractMutableSet<Any?> {
    /**
     * Any value other than 0 or 1 takes the PersistentMapBuilder branches, so the first
     * constructor must only get 0 or 1, or the casts fail with ClassCastException.
     */
    val kind: Int
    val container: Any

    constructor(kind: Int, builder: ChannelListFragment) : super() {
        this.kind = kind
        this.container = builder
    }

    constructor(backing: PersistentMapBuilder) : super() {
        this.kind = 2
        this.container = backing
    }

    override val size: Int
        get() = when (kind) {
            0 -> (container as ChannelListFragment).size
            1 -> (container as ChannelListFragment).size
            else -> (container as PersistentMapBuilder).size
        }

    /**
     * Kinds 0 and 1 use the inherited check, which is derived from size.
     */
    override fun isEmpty(): Boolean = when (kind) {
        2 -> (container as PersistentMapBuilder).isEmpty()
        else -> super.isEmpty()
    }

    override fun add(element: Any?): Boolean = throw UnsupportedOperationException()

    /**
     * For kinds 0 and 1 the inherited version calls add once per element, so a non-empty argument
     * still ends in UnsupportedOperationException, while an empty one returns false.
     */
    override fun addAll(elements: Collection<Any?>): Boolean = when (kind) {
        2 -> throw UnsupportedOperationException()
        else -> super.addAll(elements)
    }

    override fun clear() = when (kind) {
        0 -> (container as ChannelListFragment).clear()
        1 -> (container as ChannelListFragment).clear()
        else -> (container as PersistentMapBuilder).clear()
    }

    override fun iterator(): MutableIterator<Any?> = when (kind) {
        0 -> AdConfig2(container as ChannelListFragment)
        // iterator stack of fixed depth 8
        1 -> EntryIterator(container as ChannelListFragment, Array<NodeIterator>(8) { TrieNodeIterator(1) })
        else -> MapIterator(container as PersistentMapBuilder, 1)
    }

    override fun contains(element: Any?): Boolean = when (kind) {
        0 -> {
            // A null from get is ambiguous, so the key must also be present: for {a=null}, the
            // entry (a, null) is found, but (b, null) with b absent is not.
            if (element !is Map.Entry<*, *>) false
            else {
                val key = element.key
                @Suppress("UNCHECKED_CAST")
                val builder = container as ChannelListFragment
                val value = builder.get(key)
                if (value != null) value == element.value
                else element.value == null && builder.containsKey(element.key)
            }
        }
        1 -> (container as ChannelListFragment).containsKey(element)
        else -> (container as PersistentMapBuilder).containsKey(element)
    }

    override fun remove(element: Any?): Boolean = when (kind) {
        0 -> {
            if (element !is Map.Entry<*, *>) false
            else {
                val key = element.key
                val value = element.value
                @Suppress("UNCHECKED_CAST")
                (container as ChannelListFragment).remove(key, value)
            }
        }
        1 -> {
            @Suppress("UNCHECKED_CAST")
            val builder = container as ChannelListFragment
            // The result comes from this containsKey check, not from remove, so true means the key
            // was present beforehand.
            if (builder.containsKey(element)) {
                builder.remove(element)
                true
            } else false
        }
        else -> {
            @Suppress("UNCHECKED_CAST")
            val builder = container as PersistentMapBuilder
            // ensureEditable runs before indexOf and removeAt, the same order removeAll and
            // retainAll use below; a negative index means the key is absent and nothing changes.
            builder.ensureEditable()
            val index = builder.indexOf(element)
            if (index < 0) false else {
                builder.removeAt(index); true
            }
        }
    }

    override fun removeAll(elements: Collection<Any?>): Boolean = when (kind) {
        2 -> {
            (container as PersistentMapBuilder).ensureEditable()
            super.removeAll(elements)
        }
        else -> super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<Any?>): Boolean = when (kind) {
        2 -> {
            (container as PersistentMapBuilder).ensureEditable()
            super.retainAll(elements)
        }
        else -> super.retainAll(elements)
    }
}
