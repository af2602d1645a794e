/*
 * Resume frame tied to one DelayLambda. It re-enters delayWithStep with two zero longs and itself,
 * after saving the resumed value and setting bit 31 of label.
 */
package app.coroutine.timing;

import app.coroutine.base.ContinuationBase;

public final class DelayFourthContinuation extends ContinuationBase {
    public final DelayLambda delegate;
    /**
     * These are not written here, so they keep whatever the called method stores across resumes.
     */
    public DelayLambda owner;
    public int label;
    public Object result;
    public long firstValue;
    public long secondValue;

    public DelayFourthContinuation(DelayLambda delayLambda, ContinuationBase completion) {
        super(completion);
        this.delegate = delayLambda;
    }

    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        DelayLambda delayLambda = this.delegate;
        value = delayLambda.delayWithStep(0L, 0L, this);
        return value;
    }
}
