/* Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk): only the members the app calls. Loads answer "no fill" on the main looper; initialisation completes. */
package com.applovin.mediation.nativeAds;

import android.os.Handler;
import android.os.Looper;
import com.applovin.impl.mediation.MaxErrorImpl;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

public final class MaxNativeAdLoader {
    private final String adUnitId;
    private MaxNativeAdListener nativeAdListener;
    private MaxAdRevenueListener revenueListener;

    public MaxNativeAdLoader(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.nativeAdListener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        this.revenueListener = listener;
    }

    /** Nothing is ever served: the listener hears onNativeAdLoadFailed with no fill on the main looper. */
    public void loadAd(MaxNativeAdView nativeAdView) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (nativeAdListener != null) {
                nativeAdListener.onNativeAdLoadFailed(adUnitId, MaxErrorImpl.noFill());
            }
        });
    }

    /** Releases a loaded ad. The stand-in hands out no ads, so it holds nothing to release. */
    public void destroy(MaxAd ad) {
    }
}
