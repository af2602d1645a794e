package com.moloco.sdk.internal.utils

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlin.coroutines.coroutineContext

/**
 * Acquire the given [kotlinx.coroutines.sync.Mutex], perform the [block] computation, and release the [kotlinx.coroutines.sync.Mutex].
 * For reentrant calls to [block], the [mutex] is not acquired again.
 * A re-entrancy example:
 * ```
 * some_function() {
 *     someMutex.withLockLambda {
 *         ...
 *         another_function()
 *         ...
 *     }
 * }
 * another_function() {
 *     someMutex.withLockLambda {
 *         ...
 *     }
 * }
 * ```
 */
suspend fun <T> Mutex.withLockLambda(
    key: ReentrantMutexContextKey = ReentrantMutexContextKey(this),
    block: suspend () -> T,
): T {
    // A matching element means this coroutine already holds the mutex. kotlinx Mutex is not
    // reentrant, so locking again would suspend forever.
    if (coroutineContext[key] is ReentrantMutexContext) {
        return block()
    } else {
        val context = ReentrantMutexContext(key)
        // The marker enters the context before withLock, so nested calls inside block find it.
        return withContext(coroutineContext + context) {
            withLock {
                block()
            }
        }
    }
}
