/*
 * Resumes a suspended CacheManager.load call: invokeSuspend records the resumed result, flags the
 * label and calls load again with a null first argument, returning whatever load returns without
 * wrapping it.
 */
package com.moloco.sdk.adcache;

import cachestore.AdCache;
import continuation.Continuation;
import coroutineimpl.ContinuationBase;

public final class CacheContinuation extends ContinuationBase {
    public CacheEntry entry;
    public AdCache cache;
    public int label;
    public Object result;
    public final CacheManager manager;

    public CacheContinuation(CacheManager cacheManager, Continuation continuation) {
        super(continuation);
        this.manager = cacheManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.manager.load(null, this);
    }
}
