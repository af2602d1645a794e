/*
 * Pairs a constraint root with the ProgressBar inside it as two final references fixed at
 * construction.
 */
package app.ui.player;

import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class LoadingViews {
    public final ConstraintLayout root;
    public final ProgressBar spinner;
    public LoadingViews(ConstraintLayout root, ProgressBar spinner) {
        this.root = root;
        this.spinner = spinner;
    }
}
