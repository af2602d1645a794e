/*
 * Lets initializers rewrite the initial data during setup: each update runs under the shared
 * mutex, is refused once initializationComplete is set, and is written only when changed.
 */
package datastore.core

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

// Updates the initial data under the lock and writes it only when it changed.
class InitDataUpdater<US>(
    @JvmField val mutex: Mutex,
    @JvmField val initializationComplete: Ref.BooleanRef,
    @JvmField val initData: Ref.ObjectRef<US>,
    @JvmField val dataStore: HwInfoStorage<US>
) {
    suspend fun updateData(transform: suspend (US) -> US): US = mutex.withLock {
        check(!initializationComplete.element) { "InitializerApi.updateData should not be called after initialization is complete." }
        val result = transform(initData.element)
        // Compared with equals, so an equal result writes nothing and keeps the old instance.
        if (result != initData.element) {
            dataStore.writeData(result)
            initData.element = result
        }
        initData.element
    }
}
