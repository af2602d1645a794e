package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors

/** Why a rendered ad failed to show. */
class InternalShowError(@JvmField val description: String)
