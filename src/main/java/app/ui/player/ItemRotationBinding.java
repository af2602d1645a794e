package app.ui.player;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.quadevik.player.app.widget.ItemRotationImageView;

/**
 * Views of item_cdn_resolution: the close and share icons, the turning load icon, and the
 * progress and title texts of the resolution pop-up row.
 */
public final class ItemRotationBinding {
    public final FrameLayout root;
    public final ImageView ivClosePopup;
    public final ItemRotationImageView cdnPopupIcon;
    public final ImageView ivShare;
    public final TextView tvPopupProgress;
    public final TextView tvPopupTitle;

    public ItemRotationBinding(FrameLayout root, ImageView ivClosePopup, ItemRotationImageView cdnPopupIcon,
            ImageView ivShare, TextView tvPopupProgress, TextView tvPopupTitle) {
        this.root = root;
        this.ivClosePopup = ivClosePopup;
        this.cdnPopupIcon = cdnPopupIcon;
        this.ivShare = ivShare;
        this.tvPopupProgress = tvPopupProgress;
        this.tvPopupTitle = tvPopupTitle;
    }
}
