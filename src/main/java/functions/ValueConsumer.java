package functions;

/**
 * An {@link app.rx.EventConsumer} of any value, for classes that take a result or an event by
 * kind.
 */
public interface ValueConsumer extends app.rx.EventConsumer<Object> {
}
