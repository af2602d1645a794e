package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.creative.mraid

import android.webkit.WebView
import app.filetype.MultiFactory
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Runs one MRAID bridge [script] in the creative's web view (the bridge's target). */
class MraidScriptRunner(
    private val bridge: MultiFactory,
    private val script: String,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (bridge.target as WebView).evaluateJavascript(script, null)
    }
}
