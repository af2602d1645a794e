/*
 * Shared tween specs built at class load. Press and ripple use CubicEasing(0.6f) and fade uses
 * linear easing. The first TweenSpec argument is 150 for press and 120 for the others, and the
 * second is 0 in all three.
 */
package app.theme;

import ui.anim.CubicEasing;
import ui.anim.LinearEasing;
import ui.anim.TweenSpec;

public abstract class AnimationDefaults {
    public static final TweenSpec pressSpec =
            new TweenSpec(150, 0,
                    new CubicEasing(0.6f));

    public static final TweenSpec rippleSpec =
            new TweenSpec(120, 0,
                    new CubicEasing(0.6f));

    public static final TweenSpec fadeSpec =
            new TweenSpec(120, 0, LinearEasing.INSTANCE);
}
