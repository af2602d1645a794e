/*
 * Holds one swipeable list item: a SwipeMenuLayout root, its content view, an icon, an info layout
 * and three texts.
 */
package app.ui.player;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadevik.player.app.widget.SwipeMenuLayout;

public final class SwipeItemViews {
    public final SwipeMenuLayout swipeMenu;
    /**
     * Typed only as View, so any view can serve as the content; the three texts below share
     * TextView and depend on argument order.
     */
    public final View contentView;
    public final ImageView icon;
    public final ConstraintLayout infoLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView actionText;
    public SwipeItemViews(SwipeMenuLayout swipeMenu, View contentView, ImageView icon, ConstraintLayout infoLayout, TextView titleText, TextView subtitleText, TextView actionText) {
        this.swipeMenu = swipeMenu;
        this.contentView = contentView;
        this.icon = icon;
        this.infoLayout = infoLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
    }
}
