/*
 * Shows a Google Mobile Ads banner inside a Unity banner view. loadAd places the AdView in the
 * BannerView, sizes it from the width and height fields, and starts a load whose callbacks go to
 * the owning BannerAdapter's listener, so the owner must be a BannerAdapter.
 */
package ads.scar;

import android.content.Context;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.unity3d.services.banners.BannerView;

import app.adlisteners.AdCache;

public final class BannerAdView extends AdCache {
    public AdView adView;
    public BannerView bannerView;
    public int height;
    public int width;

    public BannerAdView(Context context, adbase.DeviceIds config, Object scarAdMetadata, com.unity3d.scar.adapter.common.ScarAdsErrorHandler adsErrorHandler, int type) {
        super(context, config, scarAdMetadata, adsErrorHandler, type);
    }

    @Override
    public final void loadAd(AdRequest request) {
        // Nothing happens unless both bannerView and adView are set. adView must have no parent
        // yet, because ViewGroup.addView throws IllegalStateException for a view that already has
        // one.
        ViewGroup banner = this.bannerView;
        AdView view;
        if (banner != null) {
            AdView adView = this.adView;
            if (adView != null) {
                banner.addView(adView);
                view = adView;
            } else {
                view = null;
            }
        } else {
            view = null;
        }
        if (view != null) {
            view.setAdSize(new AdSize(this.width, this.height));
            view.setAdUnitId(this.config.adUnitId);
            view.setAdListener(((BannerAdapter) this.owner).listener);
            view.loadAd(request);
        }
    }
}
