package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.InternalShowError

/** Hears a rendered ad: [a] when it is done, ਧ when it failed to show. */
interface ubb4_2 {
    fun a()

    fun ਧ(internalShowError: InternalShowError)
}
