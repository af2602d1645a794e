package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

/** A rendered ad that can be destroyed, releasing its views. */
interface DestroyableAd {
    fun destroy()
}
