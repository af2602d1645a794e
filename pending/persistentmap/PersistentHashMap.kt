/*
 * Immutable hash map whose lookups hash the key and query the root ListenerRegistry node from
 * level 0; its size is the stored entryCount. remove never changes this instance: it returns
 * either this map or a new one built from the node's result.
 */
package persistentmap

import app.collect.ReadOnlyMap
import mutation.AdCache

public class PersistentHashMap<K, V>(val root: ListenerRegistry, val entryCount: Int) :
    kotlin.collections.AbstractMapBase<K, V>(0) ,ReadOnlyMap {

    override fun containsKey(key: K): Boolean {
        // K has a nullable upper bound, so this is Kotlin's nullable hashCode, which gives 0 for a
        // null key.
        val hash = key.hashCode()
        return root.containsKey(hash, 0, key)
    }

    override fun get(key: K): V? {
        val hash = key.hashCode()
        return root.get(hash, 0, key) as V?
    }


    override fun createEntries(): Set<*> = M3u8DownloadTask(this, 0)


    override fun createValues(): Collection<*> = kotlin.collections.u3d70(this)



    override fun createKeys(): Set<*> = M3u8DownloadTask(this, 1)




    fun remove(key:K, mutator:AdCache):PersistentHashMap<K,V>{

        val hash = key.hashCode()
        val r = root.remove(hash, key, mutator, 0)?: return this
        return PersistentHashMap(r.㰄 as ListenerRegistry, entryCount + r.㣑)
    }

    override fun mapSize(): Int = entryCount

    public companion object {
        val EMPTY = PersistentHashMap<Any?, Any?>(ListenerRegistry.EMPTY, 0)
    }

}
