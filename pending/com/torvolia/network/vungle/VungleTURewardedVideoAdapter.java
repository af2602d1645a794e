/*
 * Connects a Vungle rewarded ad to the mediation layer's rewarded-video adapter contract. A load
 * first checks the app and placement IDs in the server extras and builds an AdConfig with an
 * orientation. It then asks the shared VungleTUInitManager singleton to initialize the SDK, and
 * only in the success callback is a RewardedAd created, given the adListener field and loaded with
 * the payload. The listener forwards Vungle load results to mLoadListener and playback events to
 * mImpressionListener. isAdReady and show therefore act only on an ad built by that earlier load.
 * Network name, SDK version, consent and the init manager all come from the same singleton.
 */
package com.torvolia.network.vungle;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.torvolia.core.api.MediationInitCallback;
import com.torvolia.core.api.TUBidRequestInfoListener;
import com.torvolia.core.api.TUInitMediation;
import com.torvolia.rewardvideo.unitgroup.api.CustomRewardVideoAdapter;
import com.vungle.ads.AdConfig;
import com.vungle.ads.BaseAd;
import com.vungle.ads.RewardedAd;
import com.vungle.ads.RewardedAdListener;
import com.vungle.ads.VungleError;

import java.util.Map;

public class VungleTURewardedVideoAdapter extends CustomRewardVideoAdapter {

    private final String tag = VungleTURewardedVideoAdapter.class.getSimpleName();

    RewardedAd rewardedAd;
    String placementId;
    /**
     * Starts as an empty string so that load always receives a non-null value when the server
     * extras carry no payload key.
     */
    String payload = "";
    AdConfig adConfig;

    @Override
    public void destory() {
        adConfig = null;
        // Once this has run, any later loadAd passes null to setAdListener, so call it only after
        // the ad is no longer needed.
        adListener = null;
    }

    @Override
    public void getBidRequestInfo(Context activity, Map<String, Object> ext_obj, Map<String, Object> adInfo_obj, TUBidRequestInfoListener listener) {
        // The cast sits in a try. A missing map or a non-String value is only logged, placementId
        // keeps its earlier value, and the init manager call below still runs.
        try {
            placementId = (String) ext_obj.get("placement_id");
        } catch (Throwable e) {
            e.printStackTrace();
        }
        VungleTUInitManager.getInstance().o(activity, ext_obj, listener);
    }

    @Override
    public TUInitMediation getMediationInitManager() {
        return VungleTUInitManager.getInstance();
    }

    @Override
    public String getNetworkName() {
        return VungleTUInitManager.getInstance().getNetworkName();
    }

    @Override
    public String getNetworkPlacementId() {
        return placementId;
    }

    @Override
    public String getNetworkSDKVersion() {
        return VungleTUInitManager.getInstance().getNetworkVersion();
    }

    @Override
    public boolean isAdReady() {
        // Requires both a built ad and Vungle's own canPlayAd check, so this is false until the
        // init success callback has reached loadAd.
        return rewardedAd != null && rewardedAd.canPlayAd();
    }

    @Override
    public void loadCustomNetworkAd(final Context activity, Map<String, Object> serverExtra, Map<String, Object> localExtra) {
        String appId = (String) serverExtra.get("app_id");
        placementId = (String) serverExtra.get("placement_id");
        // TextUtils.isEmpty treats null and empty the same way. A missing key or a blank value in
        // either ID goes straight to the else branch without touching the SDK.
        if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(placementId)) {

            if (serverExtra.containsKey("payload")) {
                payload = serverExtra.get("payload").toString();
            }

            adConfig = new AdConfig();
            // Orientation 2 is the default. It stays when localExtra has no ad_orientation or
            // holds a value other than 1 or 2. For example, ad_orientation 1 ends as 0 and 2 ends
            // as 1.
            adConfig.setAdOrientation(2);
            // A non-numeric ad_orientation makes parseInt throw. The catch logs it and the load
            // carries on with the default orientation already set.
            try {
                if (localExtra.containsKey("ad_orientation")) {
                    int ad_orientation = Integer.parseInt(localExtra.get("ad_orientation").toString());
                    // Maps the mediation orientation value onto the Vungle orientation value
                    switch (ad_orientation) {
                        case 1:
                            adConfig.setAdOrientation(0);
                            break;
                        case 2:
                            adConfig.setAdOrientation(1);
                            break;
                    }
                }

            } catch (Throwable e) {
                e.printStackTrace();
            }


            // The application context is captured once here, and the init callback builds the ad
            // with it rather than with the context passed in.
            Context _context = activity.getApplicationContext();
            VungleTUInitManager.getInstance().initSDK(_context, serverExtra, new MediationInitCallback() {
                @Override
                public void onSuccess() {
                    // The ad is built only after initialization reports success. An init failure
                    // reaches the load listener below instead.
                    loadAd(_context);
                }

                @Override
                public void onFail(String message) {
                    if (mLoadListener != null) {
                        mLoadListener.onAdLoadError("", message);
                    }
                }
            });
        } else {
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError("", " appid & placementId is empty.");
            }
        }

    }

    /**
     * One listener instance is shared by every RewardedAd this adapter builds. Each callback
     * checks its mediation listener for null because either listener may be unset when the SDK
     * calls back.
     */
    RewardedAdListener adListener = new RewardedAdListener() {
        @Override
        public void onAdClicked(@NonNull BaseAd ad) {

            if (mImpressionListener != null) {
                mImpressionListener.onRewardedVideoAdPlayClicked();
            }
        }

        @Override
        public void onAdEnd(@NonNull BaseAd ad) {

            // The end of playback is reported as two events, play end and then close, in that
            // order.
            if (mImpressionListener != null) {
                mImpressionListener.onRewardedVideoAdPlayEnd();
                mImpressionListener.onRewardedVideoAdClosed();
            }
        }

        @Override
        public void onAdFailedToLoad(@NonNull BaseAd ad, @NonNull VungleError adError) {

            if (mLoadListener != null) {
                mLoadListener.onAdLoadError(String.valueOf(adError.getCode()), adError.getLocalizedMessage());
            }
        }

        @Override
        public void onAdFailedToPlay(@NonNull BaseAd ad, @NonNull VungleError adError) {
            if (mImpressionListener != null) {
                mImpressionListener.onRewardedVideoAdPlayFailed(String.valueOf(adError.getCode()), adError.getLocalizedMessage());
            }
        }

        @Override
        public void onAdImpression(@NonNull BaseAd ad) {
            if (mImpressionListener != null) {
                mImpressionListener.onRewardedVideoAdPlayStart();
            }
        }

        @Override
        public void onAdLoaded(@NonNull BaseAd ad) {
            if (mLoadListener != null) {
                mLoadListener.onAdCacheLoaded();
            }
        }

        @Override
        public void onAdRewarded(@NonNull BaseAd ad) {
            if (mImpressionListener != null) {
                mImpressionListener.onReward();
            }
        }

        @Override
        public void onAdLeftApplication(@NonNull BaseAd ad) {

        }

        @Override
        public void onAdStart(@NonNull BaseAd ad) {
        }

    };

    @Override
    public boolean setUserDataConsent(Context context, boolean isEUTraffic, boolean isConsent) {
        return VungleTUInitManager.getInstance().setUserDataConsent(context, isEUTraffic, isConsent);
    }

    @Override
    public void show(Activity activity) {
        if (rewardedAd != null) {
            // The user ID is attached just before play, so the value current at show time is the
            // one used. If no ad was built, the whole call does nothing.
            rewardedAd.setUserId(mUserId);
            rewardedAd.play(activity);
        }
    }

    private void loadAd(Context context) {
        try {
            // Any Throwable from building, wiring or loading the ad is turned into a load error
            // with an empty code, so it does not escape the init callback.
            rewardedAd = new RewardedAd(context, placementId, adConfig);
            rewardedAd.setAdListener(adListener);
            rewardedAd.load(payload);
        } catch (Throwable e) {
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError("", e.getMessage());
            }
        }
    }
}
