package adcache

import adload.LoadedAd
import java.util.concurrent.ConcurrentHashMap

/** The ads loaded for later showing, by ad unit key; a newer ad replaces the one under its key. */
class AdCache {
    @JvmField
    val ads = ConcurrentHashMap<String, LoadedAd>()

    val loadedAds: ConcurrentHashMap<String, LoadedAd> get() = ads
}
