/*
 * Resume frame tied to one DelayTimer. Each resume stores the value, sets bit 31 of label and
 * re-enters delay with 0L and itself, returning delay's result.
 */
package app.coroutine.timing;

import app.coroutine.base.ContinuationBase;

public final class DelayFirstContinuation extends ContinuationBase {
    public final DelayTimer delegate;
    public int label;
    public Object result;

    public DelayFirstContinuation(DelayTimer timer, ContinuationBase completion) {
        super(completion);
        this.delegate = timer;
    }

    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        value = this.delegate.delay(0L, this);
        return value;
    }
}
