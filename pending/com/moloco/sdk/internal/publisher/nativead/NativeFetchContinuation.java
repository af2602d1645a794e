/*
 * Resumes a suspended NativeAdState.fetch call through its static form, passing the state, three
 * nulls and itself. COROUTINE_SUSPENDED is returned as is, and any other result is wrapped in a
 * UtcTiming.
 */
package com.moloco.sdk.internal.publisher.nativead;

import coroutineimpl.ContinuationBase;
import corelib.UtcTiming;
import intrinsics.CoroutineState;

public final class NativeFetchContinuation extends ContinuationBase {
    public int label;
    public Object result;
    public final NativeAdState state;
    /**
     * Neither saved slot is assigned in this class.
     */
    public Object savedFirst;
    public Object savedSecond;

    public NativeFetchContinuation(NativeAdState nativeAdState, ContinuationBase continuationBase) {
        super(continuationBase);
        this.state = nativeAdState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark the call as a resumption
        this.label |= Integer.MIN_VALUE;
        Object value = NativeAdState.fetch(this.state, null, null, null, this);
        return value == CoroutineState.COROUTINE_SUSPENDED ? value : new UtcTiming(value);
    }
}
