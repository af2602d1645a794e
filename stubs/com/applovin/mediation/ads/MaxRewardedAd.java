/* Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk): only the members the app calls. Loads answer "no fill" on the main looper; initialisation completes. */
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import com.applovin.impl.mediation.MaxErrorImpl;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxRewardedAdListener;

public final class MaxRewardedAd {
    private final String adUnitId;
    private MaxRewardedAdListener listener;
    private MaxAdRevenueListener revenueListener;

    private static final java.util.Map<String, MaxRewardedAd> INSTANCES = new java.util.HashMap<>();

    private MaxRewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** One instance per ad unit id, as in the SDK. */
    public static MaxRewardedAd getInstance(String adUnitId) {
        MaxRewardedAd ad = INSTANCES.get(adUnitId);
        if (ad == null) {
            ad = new MaxRewardedAd(adUnitId);
            INSTANCES.put(adUnitId, ad);
        }
        return ad;
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        this.revenueListener = listener;
    }

    /** Nothing is ever served: the listener hears onAdLoadFailed with no fill on the main looper. */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdLoadFailed(adUnitId, MaxErrorImpl.noFill());
            }
        });
    }

    /** No load ever succeeds, so the ad is never ready. */
    public boolean isReady() {
        return false;
    }

    /** With no ad ready there is nothing to show; the SDK only logs the attempt. */
    public void showAd() {
        Log.w("AppLovinSdk", "Attempting to show ad before it is ready: " + adUnitId);
    }
}
