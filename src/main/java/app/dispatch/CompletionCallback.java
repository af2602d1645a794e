/*
 * Declares a single no-argument callback, onCompletion, for completion events.
 */
package app.dispatch;

public interface CompletionCallback {
    void onCompletion();
}
