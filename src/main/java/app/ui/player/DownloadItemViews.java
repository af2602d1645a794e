package app.ui.player;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Immutable holder for one download row: root, icon, frame, text row, and title and subtitle
 * texts.
 */
public final class DownloadItemViews {
    public final ConstraintLayout root;
    public final ImageView icon;
    public final FrameLayout frame;
    public final LinearLayout row;
    public final TextView titleText;
    public final TextView subtitleText;
    public DownloadItemViews(ConstraintLayout root, ImageView icon, FrameLayout frame, LinearLayout row, TextView titleText, TextView subtitleText) {
        this.root = root;
        this.icon = icon;
        this.frame = frame;
        this.row = row;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
