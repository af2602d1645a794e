package app.adlisteners

import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler

/** A Unity SCAR rewarded ad shown through AdMob; FullScreenAdCallback reports its events to [listener]. */
class NetDiskView(@JvmField val listener: ScarRewardedAdHandler)
