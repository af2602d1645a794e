/*
 * Resumes a suspended NativeAdState.process call: invokeSuspend stores the result, flags the label
 * and calls process again with three nulls. COROUTINE_SUSPENDED passes through; other results are
 * wrapped in a UtcTiming.
 */
package com.moloco.sdk.internal.publisher.nativead;

import coroutineimpl.ContinuationBase;
import corelib.UtcTiming;
import intrinsics.CoroutineState;

public final class NativeProcessContinuation extends ContinuationBase {
    public int label;
    public Object result;
    public final NativeAdState state;

    public NativeProcessContinuation(NativeAdState nativeAdState, ContinuationBase continuationBase) {
        super(continuationBase);
        this.state = nativeAdState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // By this point a label of 1 reads -2147483647.
        Object value = this.state.process(null, null, null, this);
        return value == CoroutineState.COROUTINE_SUSPENDED ? value : new UtcTiming(value);
    }
}
