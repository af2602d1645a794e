package app.coroutine.base;

import app.coroutine.core.CometContinuation;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Base of the state object of a suspend function written out by hand: it keeps the completion to
 * resume and takes its context from it, and resumeWith calls the subclass's invokeSuspend with the
 * value it was resumed with (Kotlin's ContinuationImpl does the bookkeeping).
 */
public abstract class ContinuationBase extends ContinuationImpl implements CometContinuation {
    public ContinuationBase(Continuation<Object> completion) {
        super(completion);
    }
}
