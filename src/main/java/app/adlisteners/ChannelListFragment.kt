package app.adlisteners

import ads.scar.BannerAdView
import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler

/**
 * A Unity SCAR banner shown through AdMob; BannerAdListener reports its events to [handler] and
 * takes a banner that failed to load out of [adSupplier]'s container.
 */
class ChannelListFragment(@JvmField val handler: ScarBannerAdHandler, @JvmField val adSupplier: BannerAdView)
