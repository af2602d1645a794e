package ui.anim;

/**
 * Easing whose progress equals the elapsed fraction.
 */
public final class LinearEasing implements Easing {
    public static final LinearEasing INSTANCE = new LinearEasing();

    private LinearEasing() {
    }
}
