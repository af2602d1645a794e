/*
 * Coroutine-style continuation for a FetchStateMachine. It keeps the resume point in label and
 * holds slots for intermediate values. On resumption it stores the incoming result and re-enters
 * fetch with itself.
 */
package app.network;

import continuations.ContinuationBase;
import counters.AdCounter;

public final class FetchContinuation extends ContinuationBase {
    public final FetchStateMachine owner;
    public int label;
    public AdCounter sink;
    public Object data;
    public Object result;

    public FetchContinuation(FetchStateMachine fetchStateMachine, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = fetchStateMachine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.data = obj;
        // high bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetch(this);
    }
}
