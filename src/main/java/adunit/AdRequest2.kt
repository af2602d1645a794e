package adunit

/**
 * One ad unit to load for a placement, built from an entry of the ad config. The same values are
 * read under several names by the loaders and the event reports.
 */
class AdRequest2(
    val placement: String,
    val id: String,
    val level: Int,
    val scene: String,
    /** How long a loaded ad stays usable in the cache, in milliseconds. */
    val timeout: Long,
    val adSource: String,
    val type: String,
) {
    /** The entry's second unit id ("ad_id2"), empty when the config gives none. */
    var id2: String = ""

    /** The placement name, which is also the cache key and the reported ad name. */
    val name: String get() = placement
    val key: String get() = placement
    val adName: String get() = placement
    val mode: String get() = placement

    /** The network's unit id. */
    val adId: String get() = id
    val adUnitId: String get() = id
    val unitId: String get() = id

    /** The ad platform ("admob", "max", "topon") the unit is loaded from. */
    val network: String get() = adSource
    val platform: String get() = adSource

    /** The ad format ("Interstitial", "Reward", "Open", "Banner", "Banner_MREC", "Native"...). */
    val format: String get() = type

    override fun toString(): String =
        "AdRequest2(placement=$placement, id=$id, id2=$id2, level=$level, scene=$scene, source=$adSource, type=$type)"
}
