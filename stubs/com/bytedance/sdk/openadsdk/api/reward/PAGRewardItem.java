/* Stand-in for the Pangle SDK (com.bytedance.sdk.openadsdk): only the members the app calls. */
package com.bytedance.sdk.openadsdk.api.reward;

/** The reward a Pangle rewarded ad grants. */
public class PAGRewardItem {
}
