package adunit

/** The ad unit a loaded ad is cached under (by its id), under the name the ad callbacks use. */
typealias AdUnit = AdRequest2
