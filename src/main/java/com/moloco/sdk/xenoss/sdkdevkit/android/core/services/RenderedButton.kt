package com.moloco.sdk.xenoss.sdkdevkit.android.core.services

/** A rendered ad button: which one it is, where and how big. */
data class RenderedButton(
    @JvmField val button: ButtonType,
    @JvmField val position: ButtonPosition,
    @JvmField val size: ButtonSize,
)
