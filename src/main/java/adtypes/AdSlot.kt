package adtypes

/** The ad unit a load was made for, under the name the TopOn callbacks use. */
typealias AdSlot = adunit.AdRequest2
