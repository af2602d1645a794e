package com.facebook.internal

/** Told whether a feature of the bundled Facebook SDK is enabled (the app's own bundled class in this package). */
interface u30ac_2 {
    fun ệ(z: Boolean)
}
