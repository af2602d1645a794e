package app.ui.player;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Immutable holder for a poster item; thumbnail, poster and banner are three separate ImageViews,
 * as are the title and subtitle texts.
 */
public final class PosterViews {
    public final FrameLayout root;
    public final ImageView thumbnail;
    public final ImageView poster;
    public final ImageView banner;
    public final TextView titleText;
    public final TextView subtitleText;
    public PosterViews(FrameLayout root, ImageView thumbnail, ImageView poster, ImageView banner, TextView titleText, TextView subtitleText) {
        this.root = root;
        this.thumbnail = thumbnail;
        this.poster = poster;
        this.banner = banner;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
