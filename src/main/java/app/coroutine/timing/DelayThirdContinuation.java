/*
 * Resume frame tied to one DelayLambda. On resume it stores the value, sets bit 31 of label and
 * re-enters delay with 0L and itself.
 */
package app.coroutine.timing;

import app.coroutine.base.ContinuationBase;

public final class DelayThirdContinuation extends ContinuationBase {
    public final DelayLambda delegate;
    /**
     * elapsedMillis and owner are not set here, so they keep what the called method stores between
     * resumes.
     */
    public long elapsedMillis;
    public int label;
    public DelayLambda owner;
    public Object result;

    public DelayThirdContinuation(DelayLambda delayLambda, ContinuationBase completion) {
        super(completion);
        this.delegate = delayLambda;
    }

    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        DelayLambda delayLambda = this.delegate;
        value = delayLambda.delay(0L, this);
        return value;
    }
}
