/*
 * Holds a feature item's frame root, an icon, a badge image and a label; icon and badge share a
 * type, so their argument order matters.
 */
package app.ui.player;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public final class FeatureItemViews {
    public final FrameLayout root;
    public final ImageView icon;
    public final ImageView badge;
    public final TextView label;
    public FeatureItemViews(FrameLayout root, ImageView icon, ImageView badge, TextView label) {
        this.root = root;
        this.icon = icon;
        this.badge = badge;
        this.label = label;
    }
}
