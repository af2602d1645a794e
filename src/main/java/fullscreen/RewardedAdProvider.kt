package fullscreen

import adload.LoadedAd

/** a rewarded ad of one network. */
interface RewardedAdProvider : LoadedAd
