package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid

/** The orientation an MRAID creative forces: portrait, landscape or none. */
enum class MraidForceOrientation {
    Portrait,
    Landscape,
    None,
}
