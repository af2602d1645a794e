/*
 * Resume frame for QueueWaiter.INSTANCE.awaitFirstMatch. It saves the resumed value in label, sets
 * bit 31 of owner and re-enters awaitFirstMatch with null, null, false and itself.
 */
package app.coroutine.render;

import app.coroutine.base.ContinuationBase;
import app.coroutine.core.CometContinuation;
import app.ui.AdConfig2;
import app.ui.DialogCallback;

public final class SettingsContinuation extends ContinuationBase {
    public AdConfig2 job;
    public boolean shouldStop;
    public DialogCallback result;
    public int owner;
    public Object label;

    public SettingsContinuation(CometContinuation completion) {
        super(completion);
    }

    public final Object invokeSuspend(Object value) {
        this.label = value;
        this.owner |= Integer.MIN_VALUE;
        return QueueWaiter.INSTANCE.awaitFirstMatch(null, null, false, this);
    }
}
