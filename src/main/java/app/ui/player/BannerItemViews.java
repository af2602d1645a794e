/*
 * Holds one banner item's container, two side frames, icon and title as final references set once.
 */
package app.ui.player;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class BannerItemViews {
    public final LinearLayout container;
    public final FrameLayout leftFrame;
    public final FrameLayout rightFrame;
    public final ImageView icon;
    public final TextView title;
    /**
     * Parameter order differs from field order: the container comes fourth, after the icon, so
     * callers must pass it there.
     */
    public BannerItemViews(FrameLayout leftFrame, FrameLayout rightFrame, ImageView icon, LinearLayout container, TextView title) {
        this.container = container;
        this.leftFrame = leftFrame;
        this.rightFrame = rightFrame;
        this.icon = icon;
        this.title = title;
    }
}
