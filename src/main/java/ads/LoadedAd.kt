package ads

/** A loaded ad as the ad cache keeps it. */
typealias LoadedAd = adload.LoadedAd
