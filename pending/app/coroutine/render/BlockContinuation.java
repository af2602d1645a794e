/*
 * Resume frame for a static suspending call with three parameters. On resume it records the
 * incoming value in result, flags label and re-enters that call with two nulls and itself.
 */
package app.coroutine.render;

import app.coroutine.base.ContinuationBase;
import app.coroutine.core.CometContinuation;
import app.ui.FeedItem;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class BlockContinuation extends ContinuationBase {
    public CoroutineContext coroutineContext;
    public FeedItem owner;
    public Function2 block;
    public int label;
    public Object result;

    public BlockContinuation(CometContinuation completion) {
        super(completion);
    }

    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Only bit 31 of label is set and the other bits keep their state, so 1 becomes
        // 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return com.facebook.appevents.u1ca0_2.ශ(null, null, this);
    }
}
