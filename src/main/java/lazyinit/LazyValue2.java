package lazyinit;

import kotlin.reflect.KProperty;

/**
 * A {@link LazyValue} of a known type, as made by {@link LazyFactory}. Java and Kotlin read it with
 * getValue() (Kotlin also as .value), and a Kotlin property can delegate to it with {@code by}.
 */
public interface LazyValue2<T> extends LazyValue {
    @Override
    T getValue();

    default T getValue(Object thisRef, KProperty<?> property) {
        return getValue();
    }
}
