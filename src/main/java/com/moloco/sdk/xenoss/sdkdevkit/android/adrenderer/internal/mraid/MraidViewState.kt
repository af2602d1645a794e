package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid

/** The MRAID view state; stateName is its name as the page's mraid.getState() reports it. */
enum class MraidViewState(@JvmField val stateName: String) {
    Loading("loading"),
    Default("default"),
    Expanded("expanded"),
    Resized("resized"),
    Hidden("hidden"),
}
