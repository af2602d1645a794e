package com.moloco.sdk.adcache

import com.moloco.sdk.acm.eventprocessing.processEvents
import u387a.u1fb4_2

// Coroutine body that hands the event to the event processor
internal fun EventDispatchCoroutine(processor: AdConfig2): suspend u1fb4_2.() -> Unit = {
    DiskCache.eventProcessor.processEvents(processor)
}
