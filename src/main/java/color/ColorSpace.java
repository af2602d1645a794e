/*
 * Packs color models into longs and names them: describe compares a value with four known
 * constants and returns a short name, or Unknown when none match.
 */
package color;

public abstract class ColorSpace {
    public static final int DEFAULT_MODEL = 0;

    // The high 32 bits hold the component count, the low 32 bits the model id
    public static final long RGB = 0x300000000L | (0 & 0xffffffffL);
    public static final long XYZ = 0x300000000L | (1 & 0xffffffffL);
    public static final long LAB = 0x300000000L | (2 & 0xffffffffL);
    /**
     * 4 shifted up 32 bits OR 3 gives 0x400000003; the other three share 3 in the high half and
     * differ only in the low half.
     */
    public static final long CMYK = (long) 4 << 32 | (3 & 0xffffffffL);

    public static String describe(long model) {
        if (matches(model, RGB)) {
            return "Rgb";
        } else if (matches(model, XYZ)) {
            return "Xyz";
        } else if (matches(model, LAB)) {
            return "Lab";
        } else if (matches(model, CMYK)) {
            return "Cmyk";
        } else {
            return "Unknown";
        }
    }

    public static final boolean matches(long model1, long model2) {
        // Plain equality, so a value with a known model id but a different component count is not
        // matched.
        return model1 == model2;
    }
}
