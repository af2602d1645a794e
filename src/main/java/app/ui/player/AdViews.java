/*
 * Groups a frame root with two nested holders, an ads.AdBannerViews and a u38d1_2, so callers
 * reach all three through one object whose references never change.
 */
package app.ui.player;

import android.widget.FrameLayout;

public final class AdViews {
    public final FrameLayout root;
    public final ads.AdBannerViews adBannerViews;
    public final com.moloco.sdk.internal.services.bidtoken.u38d1_2 bidTokenViews;
    public AdViews(FrameLayout root, ads.AdBannerViews adBannerViews, com.moloco.sdk.internal.services.bidtoken.u38d1_2 bidTokenViews) {
        this.root = root;
        this.adBannerViews = adBannerViews;
        this.bidTokenViews = bidTokenViews;
    }
}
