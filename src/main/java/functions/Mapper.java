package functions;

/**
 * A {@link ValueMapper}, for classes that map a value by kind.
 */
public interface Mapper extends ValueMapper {
}
