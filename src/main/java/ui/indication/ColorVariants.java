package ui.indication;

/**
 * The indication alphas: ACTIVE for light content on a light theme, INACTIVE for dark content on
 * a light theme, DISABLED for a dark theme.
 */
public final class ColorVariants {
    public static final ColorVariant ACTIVE = new ColorVariant(0.24f, 0.24f, 0.16f, 0.08f);
    public static final ColorVariant INACTIVE = new ColorVariant(0.12f, 0.12f, 0.08f, 0.04f);
    public static final ColorVariant DISABLED = new ColorVariant(0.10f, 0.12f, 0.08f, 0.04f);

    private ColorVariants() {
    }
}
