package com.facebook.internal

/** Told whether a feature of the bundled Facebook SDK is enabled (the app's own bundled class in this package). */
interface FeatureCallback {
    fun onCompleted(z: Boolean)
}
