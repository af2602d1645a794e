package layout.scale;

import constraint.ConstraintValues;
import kotlin.jvm.functions.Function0;

/**
 * Gives constraints that allow any size (0 to unbounded in both axes).
 */
public final class InfiniteConstraint implements Function0<Long> {
    public static final InfiniteConstraint INSTANCE = new InfiniteConstraint();

    private InfiniteConstraint() {
    }

    @Override
    public Long invoke() {
        return ConstraintValues.pack(0, ConstraintValues.INFINITY, 0, ConstraintValues.INFINITY);
    }
}
