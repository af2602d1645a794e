package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid

/** The MRAID view state; ழ is its name as the page's mraid.getState() reports it. */
enum class u133d_2(@JvmField val ழ: String) {
    Loading("loading"),
    Default("default"),
    Expanded("expanded"),
    Resized("resized"),
    Hidden("hidden"),
}
