package layout.scale;

import constraint.ConstraintValues;
import kotlin.jvm.functions.Function0;

/**
 * Gives constraints that allow only the empty size (0 by 0).
 */
public final class ZeroConstraint implements Function0<Long> {
    public static final ZeroConstraint INSTANCE = new ZeroConstraint();

    private ZeroConstraint() {
    }

    @Override
    public Long invoke() {
        return ConstraintValues.pack(0, 0, 0, 0);
    }
}
