package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid

/** Viewability of the creative's web view: ệ is whether it is visible on screen. */
data class u40ee_2(@JvmField val ệ: Boolean)
