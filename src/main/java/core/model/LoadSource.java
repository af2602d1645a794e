package core.model;

import kotlin.jvm.functions.Function0;

/**
 * A value handed down the UI tree (a composition local): a composer's consume gives what an
 * ancestor provides, or the default built once from defaultFactory where nothing provides one.
 */
public class LoadSource {
    private final Function0<?> defaultFactory;
    private Object defaultValue;
    private boolean defaultBuilt;

    public LoadSource(Function0<?> defaultFactory) {
        this.defaultFactory = defaultFactory;
    }

    public final synchronized Object getDefaultValue() {
        if (!defaultBuilt) {
            defaultValue = defaultFactory.invoke();
            defaultBuilt = true;
        }
        return defaultValue;
    }
}
