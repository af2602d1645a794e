/*
 * Three-argument suspend lambda that takes a u127d_2, a pointer position and a continuation, and
 * completes with Unit without suspending.
 */
package app.coroutine.render;

import app.action.ActionCallback;
import app.coroutine.base.SuspendLambda;
import app.coroutine.core.CometContinuation;
import app.input.PointerPosition;
import views.ViewFinder;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.touch.u127d_2;
import kotlin.Unit;

public final class TouchSuspendLambda extends SuspendLambda implements ActionCallback {
    public TouchSuspendLambda(int arity, CometContinuation completion) {
        super(arity, completion);
    }

    /**
     * Each call builds a new instance bound to the given completion and runs it with Unit, so no
     * state is shared between calls; an argument of the wrong type fails with ClassCastException.
     */
    public final Object invoke(Object controller, Object position, Object completion) {
        u127d_2 touchController = (u127d_2) controller;
        long packedPosition = ((PointerPosition) position).packedValue;
        CometContinuation continuation = (CometContinuation) completion;
        return new TouchSuspendLambda(3, continuation).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        u36e6.CoroutineSingletons suspended = u36e6.CoroutineSingletons.COROUTINE_SUSPENDED;
        ViewFinder.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
