package com.facebook.internal

/** The features of the bundled Facebook SDK that can be switched on (the app's own bundled class in this package). */
enum class SdkFeature {
    CrashShield,
    ThreadCheck
}
