/*
 * UNSPECIFIED_SIZE is two NaN floats packed together; UNSPECIFIED_INT is zero.
 */
package layout.scale;

public abstract class ScaleConstants {
    public static final int UNSPECIFIED_INT = 0;
    public static final long UNSPECIFIED_SIZE = scaling.ScaleFactorPacker.pack(Float.NaN, Float.NaN);
}
