/*
 * Resume frame tied to one DelayTimer. On resume it keeps the value, sets bit 31 of label and
 * calls delayWithStep with two zero longs and itself.
 */
package app.coroutine.timing;

import app.coroutine.base.ContinuationBase;

public final class DelaySecondContinuation extends ContinuationBase {
    public final DelayTimer delegate;
    public int label;
    public Object result;

    public DelaySecondContinuation(DelayTimer timer, ContinuationBase completion) {
        super(completion);
        this.delegate = timer;
    }

    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        value = this.delegate.delayWithStep(0L, 0L, this);
        return value;
    }
}
