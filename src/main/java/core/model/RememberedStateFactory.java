package core.model;

import kotlin.jvm.functions.Function0;

/**
 * A LoadSource whose provided value is fixed for the subtree (a static composition local): a change
 * redraws the whole subtree instead of tracking each reader.
 */
public final class RememberedStateFactory extends LoadSource {
    public RememberedStateFactory(Function0<?> defaultFactory) {
        super(defaultFactory);
    }
}
