/*
 * Pairs a frame root with the LottieAnimationView it contains, as two final references set once by
 * the constructor.
 */
package app.ui.player;

import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;

public final class AnimationViews {
    public final FrameLayout root;
    public final LottieAnimationView animation;
    public AnimationViews(FrameLayout root, LottieAnimationView animation) {
        this.root = root;
        this.animation = animation;
    }
}
