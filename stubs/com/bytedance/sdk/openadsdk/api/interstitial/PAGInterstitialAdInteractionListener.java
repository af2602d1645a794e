/* Stand-in for the Pangle SDK (com.bytedance.sdk.openadsdk): only the members the app calls. */
package com.bytedance.sdk.openadsdk.api.interstitial;

/** Hears a shown Pangle ad: shown, clicked, dismissed. */
public interface PAGInterstitialAdInteractionListener {
    void onAdShowed();

    void onAdClicked();

    void onAdDismissed();
}
