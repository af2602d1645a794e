package lazyinit;

/**
 * A value computed on first request and kept for every later one.
 */
public interface LazyValue {
    Object getValue();
}
