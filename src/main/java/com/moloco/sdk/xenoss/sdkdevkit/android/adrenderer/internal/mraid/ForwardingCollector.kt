package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid

import kotlinx.coroutines.flow.FlowCollector

/**
 * A collector that passes each value on to [downstream] (the app's own bundled class in this
 * package); [kind] 0 serves collectable flows, 1 source flows.
 */
class ForwardingCollector(private val downstream: FlowCollector<Any?>, @JvmField val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit(value)
    }
}
