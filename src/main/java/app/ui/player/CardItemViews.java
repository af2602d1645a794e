/*
 * Keeps a card's frame, a row and a label as final references.
 */
package app.ui.player;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class CardItemViews {
    public final FrameLayout frame;
    public final LinearLayout layoutEmpty;
    public final TextView tvImport;
    /**
     * The row argument becomes layoutEmpty and label becomes tvImport, so the parameter names do
     * not match the fields they fill.
     */
    public CardItemViews(FrameLayout frame, LinearLayout row, TextView label) {
        this.frame = frame;
        this.layoutEmpty = row;
        this.tvImport = label;
    }
}
