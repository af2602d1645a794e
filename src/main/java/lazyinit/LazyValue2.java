package lazyinit;

import kotlin.reflect.KProperty;

/**
 * A {@link LazyValue} of a known type, as made by {@link LazyFactory}. Java and Kotlin read it with
 * getValue() (Kotlin also as .value), and a Kotlin property can delegate to it with {@code by}.
 */
public interface LazyValue2<T> extends LazyValue {
    @Override
    T getValue();

    /**
     * A delegated property reads the value as its own declared type, as a cast would: the
     * initializers of the app's merged factories are untyped.
     */
    @SuppressWarnings("unchecked")
    default <R> R getValue(Object thisRef, KProperty<?> property) {
        return (R) getValue();
    }
}
