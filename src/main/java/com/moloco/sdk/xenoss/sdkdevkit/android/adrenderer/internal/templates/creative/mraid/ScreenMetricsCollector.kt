package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.creative.mraid

import app.bookmarks2.MraidController
import bridge.MraidBridge
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.u3aa8_2
import kotlin.coroutines.Continuation

/** Collector of the ad's screen metrics: each new value is sent to the page. */
class ScreenMetricsCollector(private val controller: MraidController, completion: Continuation<*>?) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        val metrics = value as u3aa8_2? ?: return
        (controller.mraidBridge as MraidBridge).sendScreenMetrics(metrics)
    }
}
