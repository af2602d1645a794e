/*
 * Pairs an interstitial handler with its ScarFullscreenAd. When that ad's featureType is 0, its
 * loadAd passes this adapter's listener to InterstitialAd.load. Both callbacks are built with this
 * adapter as their first argument.
 */
package ads.scar;

import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

import app.adlisteners.FullScreenAdCallback;
import app.adlisteners.InterstitialAdCallback;

public final class InterstitialAdapter extends app.adlisteners.FileDownloadTask {
    public final ScarFullscreenAd ad;
    public final ScarInterstitialAdHandler adHandler;
    public final FullScreenAdCallback errorHandler = new FullScreenAdCallback(this, 6);
    public final InterstitialAdCallback listener = new InterstitialAdCallback(this, 1);

    public InterstitialAdapter(ScarInterstitialAdHandler adHandler, ScarFullscreenAd ad) {
        this.adHandler = adHandler;
        this.ad = ad;
    }
}
