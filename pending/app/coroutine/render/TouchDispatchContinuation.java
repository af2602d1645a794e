/*
 * Resume frame bound at construction to one u127d_2 controller. Each resume stores the value in
 * result, sets bit 31 of label and re-enters that controller's method with this frame, returning
 * its result unchanged.
 */
package app.coroutine.render;

import app.coroutine.base.ContinuationBase;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.touch.u127d_2;

public final class TouchDispatchContinuation extends ContinuationBase {
    public final u127d_2 controller;
    public u127d_2 owner;
    public int label;
    public Object result;

    public TouchDispatchContinuation(u127d_2 touchController, ContinuationBase completion) {
        super(completion);
        this.controller = touchController;
    }

    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        u127d_2 touchController = this.controller;
        Object result = touchController.ች(this);
        return result;
    }
}
