package core.model;

import androidx.compose.runtime.ParcelableSnapshotMutableState;
import kotlin.jvm.functions.Function0;

/**
 * Factories of snapshot states and of values handed down the UI tree.
 */
public final class StateFactories {
    private StateFactories() {
    }

    /** A snapshot state holding value, compared under policy (Compose's mutableStateOf on Android). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static ParcelableSnapshotMutableState mutableState(Object value, SnapshotPolicy policy) {
        return new ParcelableSnapshotMutableState(value, (androidx.compose.runtime.SnapshotMutationPolicy) policy);
    }

    /** A static value handed down the tree, defaulting to what defaultFactory builds. */
    public static RememberedStateFactory rememberedState(Function0<?> defaultFactory) {
        return new RememberedStateFactory(defaultFactory);
    }

    /** A value handed down the tree whose readers are tracked, defaulting to what defaultFactory builds. */
    public static LoadSource loadSource(Function0<?> defaultFactory) {
        return new LoadSource(defaultFactory);
    }
}
