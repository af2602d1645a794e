/* Stand-in for the TopOn-like "torvolia" mediation SDK: only the members the app calls. Loads answer "no fill" on the main looper. */
package com.torvolia.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import com.torvolia.core.api.AdError;
import com.torvolia.core.api.TUAdRevenueListener;

public class TUInterstitial {
    private final Context context;
    private final String placementId;
    private TUInterstitialListener listener;
    private TUAdRevenueListener revenueListener;

    public TUInterstitial(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(TUInterstitialListener listener) {
        this.listener = listener;
    }

    public void setAdRevenueListener(TUAdRevenueListener listener) {
        this.revenueListener = listener;
    }

    /** Nothing is ever served: the listener hears onInterstitialAdLoadFail with no fill on the main looper. */
    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onInterstitialAdLoadFail(new AdError(AdError.NO_FILL_CODE, "No fill, placement " + placementId));
            }
        });
    }

    /** No load ever succeeds, so the ad is never ready. */
    public boolean isAdReady() {
        return false;
    }

    /** With no ad ready there is nothing to show; the SDK only logs the attempt. */
    public void show(Activity activity) {
        Log.w("TUSDK", "show called before the ad is ready: " + placementId);
    }
}
