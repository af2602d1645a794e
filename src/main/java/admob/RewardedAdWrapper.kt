package admob

/** The rewarded ad adapter whose reward listener hears the user earn the reward. */
typealias RewardedAdWrapper = ads.scar.RewardedAdapter
