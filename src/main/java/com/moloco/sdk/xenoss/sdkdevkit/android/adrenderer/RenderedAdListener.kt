package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.InternalShowError

/** Hears a rendered ad: [a] when it is done, onShowError when it failed to show. */
interface RenderedAdListener {
    fun a()

    fun onShowError(internalShowError: InternalShowError)
}
