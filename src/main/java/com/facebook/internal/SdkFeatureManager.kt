package com.facebook.internal

/**
 * Which features of the bundled Facebook SDK are on (the app's own bundled class in this package):
 * a feature is off until its gatekeeper switches it on.
 */
object SdkFeatureManager {
    private val enabled = java.util.Collections.synchronizedSet(HashSet<SdkFeature>())

    @JvmStatic
    fun isEnabled(feature: SdkFeature): Boolean = feature in enabled

    /** Records a feature's gatekeeper value. */
    @JvmStatic
    fun set(feature: SdkFeature, on: Boolean) {
        if (on) enabled.add(feature) else enabled.remove(feature)
    }
}
