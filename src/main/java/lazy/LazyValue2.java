package lazy;

/**
 * The object that {@code media.support.DiagnosticsHelper.create()} makes, a new one each time it is
 * asked. The first commit constructs it with no arguments, so it is a class of its own and not the
 * {@code lazyinit.LazyValue2} lazy-value interface the other {@code lazy.LazyValue2} uses were
 * joined to; no caller reads anything from it.
 */
public final class LazyValue2 {
}
