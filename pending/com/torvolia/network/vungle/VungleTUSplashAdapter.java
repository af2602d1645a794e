/*
 * Connects a Vungle full-screen InterstitialAd to the mediation layer's splash adapter contract.
 * Loading follows the same sequence as the rewarded adapter. It checks the app and placement IDs,
 * builds an AdConfig with an optional orientation and initializes the SDK through the shared
 * VungleTUInitManager singleton. Only on success does it build, wire and load the ad with the
 * payload. The adListener field turns Vungle callbacks into splash events: load results go to
 * mLoadListener, while impression, click, end and play failure go to mImpressionListener as show,
 * click, dismiss and show-fail. show plays whatever ad the last successful init produced.
 */
package com.torvolia.network.vungle;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.torvolia.core.api.ErrorCode;
import com.torvolia.core.api.MediationInitCallback;
import com.torvolia.core.api.TUBaseAdAdapter;
import com.torvolia.core.api.TUBidRequestInfoListener;
import com.torvolia.core.api.TUInitMediation;
import com.torvolia.splashad.unitgroup.api.CustomSplashAdapter;
import com.vungle.ads.AdConfig;
import com.vungle.ads.BaseAd;
import com.vungle.ads.InterstitialAd;
import com.vungle.ads.InterstitialAdListener;
import com.vungle.ads.VungleError;

import java.util.HashMap;
import java.util.Map;

public class VungleTUSplashAdapter extends CustomSplashAdapter {

    private final String tag = VungleTUSplashAdapter.class.getSimpleName();

    InterstitialAd interstitialAd;
    String placementId;
    /**
     * Empty by default so that load gets a non-null string when the server extras hold no payload
     * key.
     */
    String payload = "";
    AdConfig adConfig;

    @Override
    public void destory() {
        adConfig = null;
        // Once this has run, a later loadAd would pass null to setAdListener, so call it only
        // after the ad is finished with.
        adListener = null;
    }

    @Override
    public void getBidRequestInfo(Context activity, Map<String, Object> ext_obj, Map<String, Object> adInfo_obj, TUBidRequestInfoListener listener) {
        try {
            // A missing map or a non-String placement_id is only logged here. placementId keeps
            // its earlier value and the init manager call still goes ahead.
            placementId = (String) ext_obj.get("placement_id");
        } catch (Throwable e) {
            e.printStackTrace();
        }
        VungleTUInitManager.getInstance().o(activity, ext_obj, listener);
    }

    @Override
    public Map<Integer, Class<? extends TUBaseAdAdapter>> getFormatAdapterMap() {
        // A fresh map is built on each call. It holds one entry pairing key 0 with
        // VungleTUAdapter.
        Map<Integer, Class<? extends TUBaseAdAdapter>> formatAdapterMap = new HashMap<Integer, Class<? extends TUBaseAdAdapter>>();
        formatAdapterMap.put(0, VungleTUAdapter.class);
        return formatAdapterMap;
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
        // False until loadAd has built an ad and Vungle's canPlayAd also agrees.
        return interstitialAd != null && interstitialAd.canPlayAd();
    }

    @Override
    public void loadCustomNetworkAd(final Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra) {
        String appId = (String) serverExtra.get("app_id");
        placementId = (String) serverExtra.get("placement_id");
        // Null and empty are treated alike, so a missing or blank ID reports a load error without
        // initializing the SDK.
        if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(placementId)) {

            if (serverExtra.containsKey("payload")) {
                payload = serverExtra.get("payload").toString();
            }

            // Unlike the rewarded adapter, no default orientation is set. The AdConfig keeps the
            // SDK's own default unless ad_orientation is 1 (set to 0) or 2 (set to 1).
            adConfig = new AdConfig();
            // A non-numeric ad_orientation makes parseInt throw. That is logged and the load
            // continues with the unchanged AdConfig.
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

            // The application context is captured for the init callback, and loadAd builds the
            // interstitial with it.
            Context _context = context.getApplicationContext();
            VungleTUInitManager.getInstance().initSDK(_context, serverExtra, new MediationInitCallback() {
                @Override
                public void onSuccess() {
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
                mLoadListener.onAdLoadError("", "vungle appid & placementId is empty.");
            }
        }

    }

    /**
     * A single listener instance is shared by every InterstitialAd built here. Each callback
     * guards against an unset mediation listener.
     */
    InterstitialAdListener adListener = new InterstitialAdListener() {
        @Override
        public void onAdClicked(@NonNull BaseAd ad) {

            if (mImpressionListener != null) {
                mImpressionListener.onSplashAdClicked();
            }
        }

        @Override
        public void onAdEnd(@NonNull BaseAd ad) {

            if (mImpressionListener != null){
                // The end of the ad maps to a single dismiss event with no separate end
                // notification.
                mImpressionListener.onSplashAdDismiss();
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
            // Dismissed because of a playback error
            mDismissType = 99;
            // mDismissType is assigned above before this check, so it is set even when no
            // impression listener exists. Show-fail is sent first, wrapping the Vungle code and
            // message with 4006 through ErrorCode.getErrorCode, and then dismiss follows.
            if (mImpressionListener != null) {
                mImpressionListener.onSplashAdShowFail(ErrorCode.getErrorCode("4006",
                        String.valueOf(adError.getCode()), adError.getLocalizedMessage()));
                mImpressionListener.onSplashAdDismiss();
            }
        }

        @Override
        public void onAdImpression(@NonNull BaseAd ad) {
            if (mImpressionListener != null) {
                mImpressionListener.onSplashAdShow();
            }
        }

        @Override
        public void onAdLoaded(@NonNull BaseAd ad) {
            if (mLoadListener != null) {
                mLoadListener.onAdCacheLoaded();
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
    public void show(Activity activity, ViewGroup container) {
        if (interstitialAd != null) {
            // Plays full screen in the given activity. Nothing happens if no interstitial was ever
            // built.
            interstitialAd.play(activity);
        }
    }

    private void loadAd(Context context) {
        try {
            // A Throwable from constructing, wiring or loading becomes a load error with an empty
            // code instead of escaping the init callback.
            interstitialAd = new InterstitialAd(context, placementId, adConfig);
            interstitialAd.setAdListener(adListener);
            interstitialAd.load(payload);
        } catch (Throwable e) {
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError("", e.getMessage());
            }
        }
    }
}
