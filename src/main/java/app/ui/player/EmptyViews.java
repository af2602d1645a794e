/*
 * Wraps a single frame root in a final field, nothing more.
 */
package app.ui.player;

import android.widget.FrameLayout;

public final class EmptyViews {
    public final FrameLayout root;
    public EmptyViews(FrameLayout root) {
        this.root = root;
    }
}
