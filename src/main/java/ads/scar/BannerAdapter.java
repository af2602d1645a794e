/*
 * Pairs a banner handler with its BannerAdView and owns the BannerAdListener that
 * BannerAdView.loadAd sets on the AdView, built with this adapter and 2.
 */
package ads.scar;

import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;

import app.adlisteners.BannerAdListener;
import app.adlisteners.FileDownloadTask;

public final class BannerAdapter extends FileDownloadTask {
    public final ScarBannerAdHandler adHandler;
    public final BannerAdView adSupplier;
    public final BannerAdListener listener = new BannerAdListener(this, 2);

    public BannerAdapter(ScarBannerAdHandler adHandler, BannerAdView adSupplier) {
        this.adHandler = adHandler;
        this.adSupplier = adSupplier;
    }
}
