package app.ui.player;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Holds only a root frame for a minimal layout.
 */
public final class MinimalViews {
    public final FrameLayout root;
    // Only the root is kept; view and textView are accepted but not stored.
    public MinimalViews(FrameLayout root, View view, TextView textView) {
        this.root = root;
    }
}
