/*
 * Resumes a suspended NetDiskView.get call: invokeSuspend stores the incoming result, flags the
 * label, and calls get again with nulls and itself. A COROUTINE_SUSPENDED value is returned
 * unchanged; any other value is wrapped in a UtcTiming.
 */
package com.moloco.sdk.acm.http;

import coroutineimpl.ContinuationBase;
import corelib.UtcTiming;
import intrinsics.CoroutineState;

public final class HttpContinuation extends ContinuationBase {
    public int label;
    public Object result;
    public final NetDiskView owner;

    public HttpContinuation(NetDiskView networkingClient, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = networkingClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark the call as a resumption
        this.label |= Integer.MIN_VALUE;
        Object value = this.owner.get(null, null, this);
        return value == CoroutineState.COROUTINE_SUSPENDED ? value : new UtcTiming(value);
    }
}
