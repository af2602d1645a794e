package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid

/** Viewability of the creative's web view: isViewable is whether it is visible on screen. */
data class MraidViewability(@JvmField val isViewable: Boolean)
