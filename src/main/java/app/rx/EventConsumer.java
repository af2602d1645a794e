package app.rx;

/**
 * A callback that takes one value: a result, an error or an event. Sources hand their values and
 * errors to subscribers through it.
 */
public interface EventConsumer<T> {
    void accept(T value);
}
