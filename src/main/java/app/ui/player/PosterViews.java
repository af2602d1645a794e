/*
 * Holds six views of a row and can also inflate them itself from item_channel_row, optionally
 * attaching the new row to a parent.
 */
package app.ui.player;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.quadevik.player.R;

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

    /**
     * Inflates a channel row (item_channel_row): avatar, followed badge, follow button, name and
     * subtitle.
     */
    public static PosterViews inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the returned view is the row itself rather than the
        // parent, while a non-null parent still supplies the row's layout params.
        View root = inflater.inflate(R.layout.item_channel_row, parent, false);
        // Attaches only when asked and a parent exists; with attachToParent true but a null parent
        // the row is returned unattached.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // The cast fails if the layout root is not a FrameLayout; thumbnail receives
        // iv_channel_avatar, poster iv_channel_badge and banner iv_channel_sub.
        return new PosterViews((FrameLayout) root, root.findViewById(R.id.iv_channel_avatar),
                root.findViewById(R.id.iv_channel_badge), root.findViewById(R.id.iv_channel_sub),
                root.findViewById(R.id.tv_channel_name), root.findViewById(R.id.tv_channel_subtitle));
    }
}
