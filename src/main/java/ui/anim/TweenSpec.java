package ui.anim;

/**
 * A timed animation: duration and start delay in milliseconds and the easing curve.
 */
public final class TweenSpec {
    public final int durationMillis;
    public final int delayMillis;
    public final Easing easing;

    public TweenSpec(int durationMillis, int delayMillis, Easing easing) {
        this.durationMillis = durationMillis;
        this.delayMillis = delayMillis;
        this.easing = easing;
    }
}
