/*
 * Pairs a constraint root with a logo image as two final references set once by the constructor.
 */
package app.ui.player;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class SplashViews {
    public final ConstraintLayout root;
    public final ImageView logo;
    public SplashViews(ConstraintLayout root, ImageView logo) {
        this.root = root;
        this.logo = logo;
    }
}
