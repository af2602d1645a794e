/*
 * Serializable token whose readResolve returns RandomDefaults.INSTANCE, so deserializing it yields
 * that shared instance instead of a new object.
 */
package app.util.random;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public final class RandomSingleton implements Serializable {
    private static final long serialVersionUID = 0;
    @NotNull
    public static final RandomSingleton INSTANCE = new RandomSingleton();

    private final Object readResolve() {
        return RandomDefaults.INSTANCE;
    }
}
