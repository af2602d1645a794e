/*
 * Resume frame that saves the value it is resumed with in label and re-enters a static suspending
 * method, passing null and itself as the continuation.
 */
package app.coroutine.render;

import app.coroutine.base.ContinuationBase;
import app.coroutine.core.CometContinuation;
import app.ui.DialogCallback;

public final class AppEventsContinuation extends ContinuationBase {
    public DialogCallback result;
    public int owner;
    public Object label;

    public AppEventsContinuation(CometContinuation completion) {
        super(completion);
    }

    public final Object invokeSuspend(Object value) {
        this.label = value;
        // ORing in Integer.MIN_VALUE sets only bit 31 of owner, so a state of 2 becomes 0x80000002
        // and the lower bits survive.
        this.owner |= Integer.MIN_VALUE;
        return com.facebook.appevents.u1ca0_2.㐈(null, this);
    }
}
