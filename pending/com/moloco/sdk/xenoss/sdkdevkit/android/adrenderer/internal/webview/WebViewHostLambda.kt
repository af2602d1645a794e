/*
 * Captures the arguments for hosting a web view ad. When the composer calls it, it replays them
 * into ListenerRegistry.renderWebViewHost with the composer it was handed. The change value given
 * on each call is not used.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import android.app.Activity
import android.webkit.WebView
import androidx.activity.u84f_2
import com.moloco.sdk.internal.publisher.LoadSource
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.FileDownloadTask
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview.ListenerRegistry
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import runtime.CardViewHolder

class WebViewHostLambda(
    @JvmField val activity: Activity,
    @JvmField val webView: WebView,
    @JvmField val tag: Int,
    @JvmField val adState: LoadSource,
    @JvmField val dispatcher: u84f_2,
    @JvmField val composeFactory: WebViewComposeFactory,
    @JvmField val renderer: FileDownloadTask,
    @JvmField val changedFlags: Int,
) : Lambda<Unit>(2), Function2<CardViewHolder, Int, Unit> {
    /**
     * Sends the captured changedFlags with bit 1 set, so 0 becomes 1 and an odd value passes
     * through unchanged.
     */
    override fun invoke(composer: CardViewHolder, changed: Int) {
        ListenerRegistry.renderWebViewHost(
            activity,
            webView,
            tag,
            adState,
            dispatcher,
            composeFactory,
            renderer,
            composer,
            changedFlags or 1,
        )
    }
}
