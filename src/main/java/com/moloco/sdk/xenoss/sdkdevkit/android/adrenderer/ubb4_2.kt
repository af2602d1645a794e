package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.ua27_2

/** Hears a rendered ad: [a] when it is done, ਧ when it failed to show. */
interface ubb4_2 {
    fun a()

    fun ਧ(internalShowError: ua27_2)
}
