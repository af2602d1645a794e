package app.coroutine.base;

import kotlin.coroutines.Continuation;

/**
 * Base of a suspend lambda written out by hand: arity is the number of parameters of the lambda
 * (the continuation not counted), completion the continuation it resumes (Kotlin's SuspendLambda).
 */
public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda {
    public SuspendLambda(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }
}
