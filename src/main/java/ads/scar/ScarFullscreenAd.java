/*
 * Loads and shows one full-screen Google Mobile Ads unit: interstitial when featureType is 0,
 * rewarded for any other value. loadAd takes the load callback from the owning adapter, which must
 * be an InterstitialAdapter or RewardedAdapter to match featureType. show needs the inherited ad
 * field to hold an ad of the same kind, and while that field is null it reports adNotLoaded to the
 * error handler instead of showing.
 */
package ads.scar;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import admeta.WebContainer;

import app.adlisteners.AdCache;

public final class ScarFullscreenAd extends AdCache implements adbase.ShowableAd {
    public final int featureType;

    public ScarFullscreenAd(Context context, adbase.DeviceIds config, WebContainer scarAdMetadata,
            com.unity3d.scar.adapter.common.ScarAdsErrorHandler adsErrorHandler, int featureType) {
        // The type passed to the superclass is always 1 here; only featureType chooses the ad
        // kind.
        super(context, config, scarAdMetadata, adsErrorHandler, 1);
        this.featureType = featureType;
    }

    @Override
    public final void loadAd(AdRequest request) {
        if (this.featureType == 0) {
            InterstitialAd.load(this.context, this.config.adUnitId, request, ((InterstitialAdapter) this.owner).listener);
        } else {
            RewardedAd.load(this.context, this.config.adUnitId, request, ((RewardedAdapter) this.owner).listener);
        }
    }

    @Override
    public final void show(Activity activity) {
        if (this.featureType == 0) {
            Object interstitialAd = this.ad;
            if (interstitialAd != null) {
                ((InterstitialAd) interstitialAd).show(activity);
            } else {
                com.unity3d.scar.adapter.common.ScarAdsError error = com.unity3d.scar.adapter.common.ScarAdsError.adNotLoaded(this.config);
                this.adsErrorHandler.handleError(error);
            }
        } else {
            Object rewardedAd = this.ad;
            // Rewarded ads also take the owner's rewardListener, which the SDK calls when the user
            // earns the reward.
            if (rewardedAd != null) {
                ((RewardedAd) rewardedAd).show(activity, ((RewardedAdapter) this.owner).rewardListener);
            } else {
                com.unity3d.scar.adapter.common.ScarAdsError error = com.unity3d.scar.adapter.common.ScarAdsError.adNotLoaded(this.config);
                this.adsErrorHandler.handleError(error);
            }
        }
    }
}
