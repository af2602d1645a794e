/*
 * Resumes a suspended NativeAdState.load call through its static form with the state, a null, zero
 * and itself, and returns load's result unwrapped, including the suspension marker.
 */
package com.moloco.sdk.internal.publisher.nativead;

import com.moloco.sdk.adcache.ListenerRegistry;

import coroutineimpl.ContinuationBase;

public final class NativeLoadContinuation extends ContinuationBase {
    public NativeAdState adInfo;
    public int label;
    public String placementId;
    public ListenerRegistry registry;
    public Object result;
    public final NativeAdState state;

    public NativeLoadContinuation(NativeAdState nativeAdState, ContinuationBase continuationBase) {
        super(continuationBase);
        this.state = nativeAdState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // Unlike the fetch and init continuations, nothing here wraps the result in a UtcTiming.
        return NativeAdState.load(this.state, null, 0L, this);
    }
}
