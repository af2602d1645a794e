/* Stand-in for Unity Ads (com.unity3d.ads:unity-ads): only the members the app calls. */
package com.unity3d.services.store.core.api;

/**
 * The Unity Ads store bridge, which reports store events (an operation id and its result) to the
 * ad web view. The stand-in SDK opens no ad web view, so there is nobody to report to.
 */
public class Store {
    public static void ệ(Integer operationId, String result) {
    }
}
