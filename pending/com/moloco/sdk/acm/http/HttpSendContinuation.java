/*
 * Resumes a suspended NetDiskView.send call by storing the resumed result, flagging the label and
 * calling send again with zero, nulls and itself; any result other than COROUTINE_SUSPENDED is
 * wrapped in a UtcTiming.
 */
package com.moloco.sdk.acm.http;

import java.io.Serializable;

import flows.FlowHandle;

import coroutineimpl.ContinuationBase;
import corelib.UtcTiming;
import intrinsics.CoroutineState;

public final class HttpSendContinuation extends ContinuationBase {
    public NetDiskView client;
    public int label;
    public FlowHandle flow;
    public Object result;
    public final NetDiskView owner;

    public HttpSendContinuation(NetDiskView networkingClient, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = networkingClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark the call as a resumption
        this.label |= Integer.MIN_VALUE;
        Serializable serializable = this.owner.send(0L, null, null, this);
        return serializable == CoroutineState.COROUTINE_SUSPENDED ? serializable : new UtcTiming(serializable);
    }
}
