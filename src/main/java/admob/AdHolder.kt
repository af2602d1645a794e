package admob

/** A loaded ad as the ad cache keeps it. */
typealias AdHolder = adload.LoadedAd
