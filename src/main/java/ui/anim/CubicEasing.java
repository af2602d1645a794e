package ui.anim;

/**
 * Cubic easing curve of the given strength (0.6 for the theme's press and ripple specs).
 */
public final class CubicEasing implements Easing {
    public final float strength;

    public CubicEasing(float strength) {
        this.strength = strength;
    }
}
