package app.callback;

/**
 * Monitor of a cached response: its body and its cache write synchronize on it, so that only the
 * first of close and abort takes effect.
 */
public final class ResponseLock {
}
