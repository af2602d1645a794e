package functions;

/**
 * A {@link ValueMapper}, for classes that compute a value by kind.
 */
public interface ValueFunction extends ValueMapper {
}
