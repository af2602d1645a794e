/* Stand-in for Unity Ads (com.unity3d.ads:unity-ads): only the members the app calls. */
package com.unity3d.ads;

/** Hears the bidding token Unity Ads made (null when it has none). */
public interface IUnityAdsTokenListener {
    void onUnityAdsTokenReady(String token);
}
