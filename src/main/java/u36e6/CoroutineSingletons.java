package u36e6;

/**
 * The app's own marker of a suspended call: a suspend function returns COROUTINE_SUSPENDED when it
 * will resume its caller later instead of returning a value now.
 */
public enum CoroutineSingletons {
    COROUTINE_SUSPENDED
}
