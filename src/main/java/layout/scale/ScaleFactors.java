/*
 * Shared calculators: FIT uses mode 0, CROP uses mode 1, and FILL_BOUNDS is an AdCounter.
 */
package layout.scale;

public final class ScaleFactors {
    public static final ScaleFactorCalculator FIT = new ScaleFactorCalculator(0);
    public static final ScaleFactorCalculator CROP = new ScaleFactorCalculator(1);
    public static final AdCounter FILL_BOUNDS = new AdCounter();
}
