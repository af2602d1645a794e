/*
 * Stores every argument of a ListenerRegistry.renderWebView call, including the state held in
 * scope and the optional render state. Each time it is invoked with a composer, it replays that
 * call. This lets the composer redraw the web view with the same inputs without the original
 * caller.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import android.webkit.WebView
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.DialogCallback
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview.ListenerRegistry
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import runtime.CardViewHolder
import runtime.ParserException
import ui.RenderState
import callbacks.AdCache

class WebViewRenderLambda(
    @JvmField val webView: WebView,
    @JvmField val tag: Int,
    @JvmField val scope: ParserException,
    @JvmField val onButtonRendered: Function1<*, *>,
    @JvmField val onClose: Function0<*>,
    @JvmField val state: RenderState?,
    @JvmField val delayMillis: Long,
    @JvmField val content: AdCache,
    @JvmField val ad: DialogCallback?,
    @JvmField val elevation: Float,
    @JvmField val showClose: Boolean,
    @JvmField val changedFlags: Int,
) : Lambda<Unit>(2), Function2<CardViewHolder, Int, Unit> {
    /**
     * The changed argument is ignored, and the replay sends changedFlags or 1; for example, a
     * captured 392 becomes 393.
     */
    override fun invoke(composer: CardViewHolder, changed: Int) {
        ListenerRegistry.renderWebView(
            webView, tag, scope, onButtonRendered, onClose, state,
            delayMillis, content, ad, elevation, showClose,
            composer, changedFlags or 1,
        )
    }
}
