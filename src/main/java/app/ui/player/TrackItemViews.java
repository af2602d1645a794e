/*
 * Holds a track item's frame, image, overlay frame and caption; frame and overlay share a type, so
 * the first and third arguments must not be swapped.
 */
package app.ui.player;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public final class TrackItemViews {
    public final FrameLayout frame;
    public final ImageView image;
    public final FrameLayout overlay;
    public final TextView caption;
    public TrackItemViews(FrameLayout frame, ImageView image, FrameLayout overlay, TextView caption) {
        this.frame = frame;
        this.image = image;
        this.overlay = overlay;
        this.caption = caption;
    }
}
