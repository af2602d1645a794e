/*
 * Resumes a suspended NativeAdState.transition call: invokeSuspend stores the result, flags the
 * label and calls transition again with null and zero, returning its result unwrapped.
 */
package com.moloco.sdk.internal.publisher.nativead;

import coroutineimpl.ContinuationBase;

public final class NativeAdStateContinuation extends ContinuationBase {
    public int label;
    public Object result;
    public final NativeAdState state;

    public NativeAdStateContinuation(NativeAdState nativeAdState, ContinuationBase continuationBase) {
        super(continuationBase);
        this.state = nativeAdState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.state.transition(null, 0L, this);
    }
}
