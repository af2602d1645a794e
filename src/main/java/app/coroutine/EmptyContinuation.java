/*
 * Provides one shared instance of an otherwise empty ViewFinder subclass.
 */
package app.coroutine;

public final class EmptyContinuation extends views.ViewFinder {
    public static final EmptyContinuation INSTANCE = new EmptyContinuation();
}
