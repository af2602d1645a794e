package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad

/** A VAST ad being rendered, as its event collectors are handed it; the app calls none of its members. */
interface VastAd
