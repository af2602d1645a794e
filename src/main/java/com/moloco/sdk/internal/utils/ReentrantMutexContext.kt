package com.moloco.sdk.internal.utils

import kotlin.coroutines.CoroutineContext

/** ReentrantMutexContext is a CoroutineContext element that holds the currently held mutex context. */
class ReentrantMutexContext(
    override val key: ReentrantMutexContextKey,
) : CoroutineContext.Element
