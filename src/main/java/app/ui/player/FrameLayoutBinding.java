package app.ui.player;

import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Views of the sniffed-video dialog (dialog_video_sniff): the root, the container, the close
 * button and the frame the dialog's content goes into.
 */
public final class FrameLayoutBinding {
    public final FrameLayout root;
    public final FrameLayout flContainer;
    public final ImageView ivClose;
    public final FrameLayout layoutContent;

    public FrameLayoutBinding(FrameLayout root, FrameLayout flContainer, ImageView ivClose, FrameLayout layoutContent) {
        this.root = root;
        this.flContainer = flContainer;
        this.ivClose = ivClose;
        this.layoutContent = layoutContent;
    }
}
