package adtypes

/** A load or show failure of an ad (message and code), under the name the TopOn callbacks use. */
typealias AdLoadError = adunit.AdError2
