/*
 * Holds a banner pager's views, its frame root, title text, icon, CustomPointIndicator and
 * ViewPager2, as final references that the constructor fills in that order and that cannot be
 * repointed later.
 */
package app.ui.player;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.quadevik.player.app.widget.CustomPointIndicator;

public final class BannerPagerViews {
    public final FrameLayout root;
    public final TextView titleText;
    public final ImageView icon;
    public final CustomPointIndicator pointIndicator;
    public final ViewPager2 pager;
    public BannerPagerViews(FrameLayout root, TextView titleText, ImageView icon, CustomPointIndicator pointIndicator, ViewPager2 pager) {
        this.root = root;
        this.titleText = titleText;
        this.icon = icon;
        this.pointIndicator = pointIndicator;
        this.pager = pager;
    }
}
