/*
 * Holds a settings page's views, including two nested holders, a BrowserBarBinding and an
 * IcdHeadBinding, stored whole beside plain views such as an avatar, frames, a list and four
 * texts.
 */
package app.ui.player;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import header.IcdHeadBinding;

public final class SettingsPageViews {
    public final ConstraintLayout root;
    /**
     * profileViews and toggleViews are holders, not views; their inner views are reached through
     * them, since this class does not copy them out.
     */
    public final BrowserBarBinding profileViews;
    public final ImageView avatar;
    public final IcdHeadBinding toggleViews;
    public final ImageView iconImage;
    public final LinearLayout section;
    public final FrameLayout contentFrame;
    public final FrameLayout footerFrame;
    public final RecyclerView list;
    /**
     * Four TextViews are passed consecutively and share one type, so their order in the call
     * decides which field gets which view.
     */
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView valueText;
    public final TextView actionText;
    public SettingsPageViews(ConstraintLayout root, BrowserBarBinding profileViews, ImageView avatar, IcdHeadBinding toggleViews, ImageView iconImage, LinearLayout section, FrameLayout contentFrame, FrameLayout footerFrame, RecyclerView list, TextView titleText, TextView subtitleText, TextView valueText, TextView actionText) {
        this.root = root;
        this.profileViews = profileViews;
        this.avatar = avatar;
        this.toggleViews = toggleViews;
        this.iconImage = iconImage;
        this.section = section;
        this.contentFrame = contentFrame;
        this.footerFrame = footerFrame;
        this.list = list;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.actionText = actionText;
    }
}
