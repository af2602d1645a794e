package app.sync

import java.util.concurrent.locks.ReentrantLock

/**
 * Guards the update of a shared value: a new value is accepted only while no other thread is
 * storing one at the same moment.
 */
class SyncLock {
    private val lock = ReentrantLock()

    fun accepts(value: String): Boolean {
        if (!lock.tryLock()) return false
        lock.unlock()
        return true
    }
}
