package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid

/** MRAID orientation properties: whether the orientation may change, and the forced one. */
data class MraidOrientationProperties(val allowOrientationChange: Boolean, val forceOrientation: MraidForceOrientation)
