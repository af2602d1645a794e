/*
 * Holds a search item's frame root, badge frame, thumbnail, info row and name text.
 */
package app.ui.player;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class SearchItemViews {
    public final FrameLayout root;
    public final LinearLayout infoRow;
    public final ImageView thumbnail;
    public final TextView nameText;
    public final FrameLayout badgeFrame;
    /**
     * badgeFrame is the second argument and infoRow the fourth, unlike the field order, and root
     * and badgeFrame share a type.
     */
    public SearchItemViews(FrameLayout root, FrameLayout badgeFrame, ImageView thumbnail, LinearLayout infoRow, TextView nameText) {
        this.root = root;
        this.infoRow = infoRow;
        this.thumbnail = thumbnail;
        this.nameText = nameText;
        this.badgeFrame = badgeFrame;
    }
}
