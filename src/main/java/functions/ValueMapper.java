package functions;

/**
 * Turns one value into another; a source's map step applies it to each value it passes on.
 */
public interface ValueMapper {
    Object apply(Object value);
}
