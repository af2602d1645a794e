package adload

import adcache.AdCache
import adunit.AdRequest2

/** One ad load for [slot]: the ad it produced and the cache that ad goes into once loaded. */
class AdLoadRequest(@JvmField val cache: AdCache, @JvmField val slot: AdRequest2, @JvmField val ad: LoadedAd) {
    val adUnit: AdRequest2 get() = slot
}
