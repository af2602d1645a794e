package com.moloco.sdk.internal.utils

import kotlinx.coroutines.sync.Mutex
import kotlin.coroutines.CoroutineContext

/**
 * ReentrantMutexContextKey is a coroutine context key for ReentrantMutexContext.
 * The key acts like an ID for [mutex]. It allows easy distinguish between different mutexes in the runtime.
 */
data class ReentrantMutexContextKey(val mutex: Mutex) : CoroutineContext.Key<ReentrantMutexContext>
