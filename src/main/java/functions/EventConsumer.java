package functions;

/**
 * An {@link app.rx.EventConsumer} of any value; implementations cast the value to what they
 * expect.
 */
public interface EventConsumer extends app.rx.EventConsumer<Object> {
}
