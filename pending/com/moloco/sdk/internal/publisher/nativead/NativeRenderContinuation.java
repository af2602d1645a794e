/*
 * Resumes a suspended NativeAdState.render call: invokeSuspend stores the result, flags the label
 * and calls render again with three nulls, zero and itself. COROUTINE_SUSPENDED is returned
 * unchanged; any other result is wrapped in a UtcTiming.
 */
package com.moloco.sdk.internal.publisher.nativead;

import com.moloco.sdk.internal.ortb.model.AdResponse;
import com.moloco.sdk.internal.publisher.PublisherListener;

import coroutineimpl.ContinuationBase;
import corelib.UtcTiming;
import intrinsics.CoroutineState;

public final class NativeRenderContinuation extends ContinuationBase {
    /**
     * The adResponse, listener and savedValue fields are not assigned in this class and stay null
     * unless they are set elsewhere.
     */
    public AdResponse adResponse;
    public int label;
    public PublisherListener listener;
    public Object result;
    public final NativeAdState state;
    public Object savedValue;

    public NativeRenderContinuation(NativeAdState nativeAdState, ContinuationBase continuationBase) {
        super(continuationBase);
        this.state = nativeAdState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark the call as a resumption
        this.label |= Integer.MIN_VALUE;
        Object value = this.state.render(null, null, null, 0L, this);
        return value == CoroutineState.COROUTINE_SUSPENDED ? value : new UtcTiming(value);
    }
}
