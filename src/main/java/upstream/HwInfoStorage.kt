package upstream

/** The fallbacks there are after a load error: locations and tracks, and how many of each are excluded. */
class HwInfoStorage(
    @JvmField val numberOfLocations: Int,
    @JvmField val numberOfExcludedLocations: Int,
    @JvmField val numberOfTracks: Int,
    @JvmField val numberOfExcludedTracks: Int,
) {
    /** Whether more than one location (type 1) or track (type 2) is still not excluded. */
    fun isFallbackAvailable(type: Int): Boolean =
        if (type == 1) numberOfLocations - numberOfExcludedLocations > 1
        else numberOfTracks - numberOfExcludedTracks > 1
}
