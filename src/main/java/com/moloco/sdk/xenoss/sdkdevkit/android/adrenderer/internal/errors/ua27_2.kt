package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors

/** Why a rendered ad failed to show. */
class ua27_2(@JvmField val description: String)
