package functions;

/**
 * Decides whether a value is let through; a source's filter step passes on only the values it
 * accepts.
 */
public interface Condition {
    boolean test(Object value);
}
