package app.ui.player;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the downloads page: root, settings icon, content frame, empty view and the labels of
 * the downloading and downloaded tabs.
 */
public final class DownloadItemViews {
    public final ConstraintLayout root;
    public final ImageView ivSetting;
    public final FrameLayout frame;
    public final LinearLayout layoutNoEmpty;
    public final TextView tvDownloadingLabel;
    public final TextView tvDownloadedLabel;
    public DownloadItemViews(ConstraintLayout root, ImageView ivSetting, FrameLayout frame, LinearLayout layoutNoEmpty, TextView tvDownloadingLabel, TextView tvDownloadedLabel) {
        this.root = root;
        this.ivSetting = ivSetting;
        this.frame = frame;
        this.layoutNoEmpty = layoutNoEmpty;
        this.tvDownloadingLabel = tvDownloadingLabel;
        this.tvDownloadedLabel = tvDownloadedLabel;
    }
}
