package com.facebook.internal

/**
 * The device's attribution identifiers as the bundled Facebook SDK reads them (the app's own
 * bundled class in this package): the advertising id and whether the user limited ad tracking.
 */
class AttributionIdentifiers(@JvmField val androidAdvertiserId: String?, @JvmField val isTrackingLimited: Boolean)
