/*
 * Creates a ComposeView that hosts a WebView ad. The nine untyped arguments are cast to their
 * expected types. The view's content is a WebViewContentWrapper of kind 1, built from those
 * arguments plus the factory's own delay and content function. As a result, the theme-applying
 * branch of the wrapper runs first and nests the kind 0 branch, which renders the web view.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import android.content.Context
import android.webkit.WebView
import androidx.compose.ui.platform.ComposeView
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.DialogCallback
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import runtime.CardViewHolder
import flow.CloseFlag
import callbacks.VideoRow
import composable.ChannelStatsTracker
import unit.ElevationDp

class WebViewComposeFactory(
    @JvmField val delayMillis: Long,
    @JvmField val content: Function2<CardViewHolder, Int, *>,
) : Lambda<Any>(9), VideoRow {
    override fun createComposeView(
        context: Any?,
        p1: Any?,
        p2: Any?,
        p3: Any?,
        onButtonRendered: Any?,
        onClose: Any?,
        p6: Any?,
        p7: Any?,
        p8: Any?,
    ): Any {
        // Arguments are cast in order, and a wrong type at any position throws ClassCastException.
        // p2 goes through Number, so any boxed numeric type is accepted and truncated to Int. p6
        // is the only argument allowed to be null.
        val ctx = context as Context
        val webViewRef = p1 as WebView
        val captured = (p2 as Number).toInt()
        val fullscreen = p3 as CloseFlag

        @Suppress("UNCHECKED_CAST")
        val callback = onButtonRendered as Function1<Any, Any?>

        @Suppress("UNCHECKED_CAST")
        val closeAction = onClose as Function0<Any?>

        val ad = p6 as DialogCallback?

        val elevation = (p7 as ElevationDp).value
        val showCloseButton = p8 as Boolean

        val composeView = ComposeView(ctx)
        // Every view created here gets the same fixed id.
        composeView.id = 2131362900
        composeView.setContent(
            ChannelStatsTracker.composableLambda(
                852256256, true,
                WebViewContentWrapper(
                    webViewRef, captured, callback,
                    closeAction, delayMillis, content,
                    ad, elevation, showCloseButton, fullscreen, 1,
                ),
            ),
        )
        return composeView
    }
}
