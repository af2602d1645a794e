package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.creative.mraid

import app.bookmarks2.MraidController
import bridge.MraidBridge
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidViewability
import kotlin.coroutines.Continuation

/** Collector of the ad's viewability: each change is sent to the page. */
class ViewabilityCollector(private val controller: MraidController, completion: Continuation<*>?) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        (controller.mraidBridge as MraidBridge).updateState((value as MraidViewability).isViewable)
    }
}
