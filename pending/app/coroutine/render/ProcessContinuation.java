/*
 * Resume frame for QueueWaiter.INSTANCE.awaitReady. It keeps the resumed value in label, sets bit
 * 31 of owner and calls awaitReady again with null and itself.
 */
package app.coroutine.render;

import app.coroutine.base.ContinuationBase;
import app.coroutine.core.CometContinuation;
import app.ui.DialogCallback;

public final class ProcessContinuation extends ContinuationBase {
    public DialogCallback result;
    public int owner;
    public Object label;

    public ProcessContinuation(CometContinuation completion) {
        super(completion);
    }

    public final Object invokeSuspend(Object value) {
        this.label = value;
        this.owner |= Integer.MIN_VALUE;
        return QueueWaiter.INSTANCE.awaitReady(null, this);
    }
}
