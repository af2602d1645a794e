package ui.style;

/**
 * Raises (positive) or lowers the baseline by this fraction of the font's ascent.
 */
public final class BaselineShift {
    public final float multiplier;

    public BaselineShift(float multiplier) {
        this.multiplier = multiplier;
    }
}
