package continuations;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Base of the hand-written continuations of suspend functions: it resumes its completion with
 * what invokeSuspend returns.
 */
public abstract class ContinuationBase extends ContinuationImpl {
    @SuppressWarnings("unchecked")
    public ContinuationBase(ContinuationBase completion) {
        super((Continuation<Object>) (Continuation<?>) completion);
    }
}
