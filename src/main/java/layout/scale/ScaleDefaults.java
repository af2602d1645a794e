/*
 * One shared ContentTransform, obtained by passing TransformSpec.INSTANCE to 䄼.
 */
package layout.scale;

public abstract class ScaleDefaults {
    public static final transform.ContentTransform DEFAULT_TRANSFORM = com.bumptech.glide.u36de_2.䄼(TransformSpec.INSTANCE);
}
