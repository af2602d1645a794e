/* Stand-in for the Pangle SDK (com.bytedance.sdk.openadsdk): only the members the app calls. */
package com.bytedance.sdk.openadsdk.api.nativeAd;

/** Hears a shown Pangle ad: shown, clicked, dismissed. */
public interface PAGNativeAdInteractionListener {
    void onAdShowed();

    void onAdClicked();

    void onAdDismissed();
}
