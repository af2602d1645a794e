package app.adlisteners

import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler

/** A Unity SCAR interstitial ad shown through AdMob; FullScreenAdCallback reports its events to [listener]. */
class AdCounter(@JvmField val listener: ScarInterstitialAdHandler)
