package com.moloco.sdk.xenoss.sdkdevkit.android.core.services

/** Where a button is on screen (its top-left corner, px). */
data class ButtonPosition(@JvmField val x: Float, @JvmField val y: Float)
