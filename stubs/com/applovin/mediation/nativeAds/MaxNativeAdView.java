/* Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk): only the members the app calls. Loads answer "no fill" on the main looper; initialisation completes. */
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

/** The view a native ad is drawn into: the binder's layout, inflated inside this frame. */
public class MaxNativeAdView extends FrameLayout {
    private final MaxNativeAdViewBinder binder;

    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
        this.binder = binder;
        if (binder.layoutResourceId != 0) {
            LayoutInflater.from(context).inflate(binder.layoutResourceId, this, true);
        }
    }
}
