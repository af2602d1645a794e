package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastAd
import kotlinx.coroutines.flow.FlowCollector

/** Collects the events of [ad] by kind; kind 1 passes each event on to [downstream]. */
class u1ca0_2(
    @JvmField val kind: Int,
    private val downstream: FlowCollector<Any?>,
    @JvmField val ad: VastAd,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            1 -> downstream.emit(value)
            else -> throw IllegalStateException("no collector of kind $kind")
        }
    }
}
