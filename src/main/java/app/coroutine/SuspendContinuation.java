/*
 * Holds the resume state for one suspended call of a CoroutineTask: it stores the resumed value,
 * then re-enters the caller's execute with itself.
 */
package app.coroutine;

public final class SuspendContinuation extends app.coroutine.base.ContinuationBase {
    public Object result;
    public int state;
    public final CoroutineTask caller;
    public CoroutineTask target;

    public SuspendContinuation(CoroutineTask caller, app.coroutine.core.CometContinuation completion) {
        super(completion);
        this.caller = caller;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks the call as resumed
        this.state |= Integer.MIN_VALUE;
        // execute reads both the stored result and the flagged state from this object.
        return this.caller.execute(this);
    }
}
