package com.moloco.sdk.xenoss.sdkdevkit.android.core.services

/** How big a button is on screen (px). */
data class ButtonSize(@JvmField val width: Float, @JvmField val height: Float)
