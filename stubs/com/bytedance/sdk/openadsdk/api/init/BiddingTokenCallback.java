/* Stand-in for the Pangle SDK (com.bytedance.sdk.openadsdk): only the members the app calls. */
package com.bytedance.sdk.openadsdk.api.init;

/** Receives the bidding token that the Pangle SDK collected. */
public interface BiddingTokenCallback {
    void onBiddingTokenCollected(String biddingToken);
}
