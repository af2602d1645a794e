package pools

import factory.PoolFactory

/**
 * A thread-safe pool of reusable objects: [acquire] hands out a kept one or a new one from the
 * factory, [release] keeps it again while fewer than [maxSize] are kept.
 */
class ObjectPools(private val maxSize: Int, private val factory: PoolFactory) {
    private val kept = ArrayDeque<Any>()

    @Synchronized
    fun acquire(): Any = kept.removeLastOrNull() ?: factory.create()

    @Synchronized
    fun release(instance: Any) {
        if (kept.size < maxSize && kept.none { it === instance }) kept.addLast(instance)
    }

    companion object {
        @JvmStatic
        fun create(maxSize: Int, factory: PoolFactory): ObjectPools = ObjectPools(maxSize, factory)
    }
}
