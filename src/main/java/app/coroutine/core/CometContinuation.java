package app.coroutine.core;

import kotlin.coroutines.Continuation;

/**
 * The continuation type of the app's hand-written suspend state machines: the completion that a
 * continuation object resumes when its own step is done. Every {@link app.coroutine.base.ContinuationBase}
 * is one, so the state objects chain into each other.
 */
public interface CometContinuation extends Continuation<Object> {
}
