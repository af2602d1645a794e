/*
 * Pairs a rewarded handler with its ScarFullscreenAd and owns its callbacks: listener receives the
 * result of RewardedAd.load, and rewardListener is passed to RewardedAd.show.
 */
package ads.scar;

import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import app.adlisteners.FullScreenAdCallback;
import app.adlisteners.RewardedAdCallback;

import app.adapters.AdFailureCallback;

public final class RewardedAdapter extends app.adlisteners.FileDownloadTask {
    public final ScarFullscreenAd ad;
    public final ScarRewardedAdHandler adHandler;
    public final FullScreenAdCallback errorHandler = new FullScreenAdCallback(this, 7);
    public final RewardedAdCallback listener = new RewardedAdCallback(this, 1);
    /**
     * ScarFullscreenAd.show passes this as the reward callback when it displays a loaded rewarded
     * ad.
     */
    public final app.adapters.AdFailureCallback rewardListener = new AdFailureCallback(this, 24);

    public RewardedAdapter(ScarRewardedAdHandler adHandler, ScarFullscreenAd ad) {
        this.adHandler = adHandler;
        this.ad = ad;
    }
}
