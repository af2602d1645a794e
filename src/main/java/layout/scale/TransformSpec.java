package layout.scale;

import kotlin.jvm.functions.Function0;

/**
 * Default of the content scale handed down the tree: fit the content inside its bounds.
 */
public final class TransformSpec implements Function0<Object> {
    public static final TransformSpec INSTANCE = new TransformSpec();

    private TransformSpec() {
    }

    @Override
    public Object invoke() {
        return ScaleFactors.FIT;
    }
}
