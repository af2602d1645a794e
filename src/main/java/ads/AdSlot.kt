package ads

/** The ad unit a load is for (its key is the placement), under the name the ad callbacks use. */
typealias AdSlot = adunit.AdRequest2
