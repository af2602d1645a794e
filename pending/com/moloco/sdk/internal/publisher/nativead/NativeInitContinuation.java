/*
 * Resumes a suspended NativeAdState.init call through its static form, passing the state, three
 * nulls and itself after storing the result and flagging the label. COROUTINE_SUSPENDED passes
 * through; any other result is wrapped in a UtcTiming.
 */
package com.moloco.sdk.internal.publisher.nativead;

import com.moloco.sdk.adcache.ListenerRegistry;
import com.moloco.sdk.internal.publisher.PublisherListener;

import coroutineimpl.ContinuationBase;
import corelib.UtcTiming;
import intrinsics.CoroutineState;

public final class NativeInitContinuation extends ContinuationBase {
    /**
     * The ad, listener and savedValue fields start null and are not assigned in this class.
     */
    public ListenerRegistry ad;
    public int label;
    public PublisherListener listener;
    public Object result;
    public final NativeAdState state;
    public Object savedValue;

    public NativeInitContinuation(NativeAdState nativeAdState, ContinuationBase continuationBase) {
        super(continuationBase);
        this.state = nativeAdState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark the call as a resumption
        this.label |= Integer.MIN_VALUE;
        Object value = NativeAdState.init(this.state, null, null, null, this);
        return value == CoroutineState.COROUTINE_SUSPENDED ? value : new UtcTiming(value);
    }
}
