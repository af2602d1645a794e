package ads

/** Hears that an ad has loaded, under the name the hub's ad callbacks use. */
typealias AdLoadListener = adunit.AdLoadListener
