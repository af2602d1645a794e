/*
 * Builds the Android view for an ad once a context is available, by delegating to
 * WebViewComposeFactory.createComposeView. The kind fixed at construction picks one of two
 * argument shapes. Kind 0 treats the stored view as an IndexedLambda and the payload as
 * MraidOptions, and wraps the close flag and dispatcher in DeviceIds. Any other kind passes the
 * WebView as is, the payload as LoadSource, and a ClosePolicy. Both paths take the default
 * elevation from ListenerRegistry and differ in the final boolean they pass.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import android.content.Context
import android.view.View
import android.webkit.WebView
import androidx.activity.u84f_2
import com.moloco.sdk.internal.publisher.LoadSource
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.FileDownloadTask
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.IndexedLambda
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidOptions
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview.WebViewComposeFactory
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Lambda
import flow.CloseFlag
import unit.ElevationDp

class WebViewBuilderLambda(
    @JvmField val composeFactory: WebViewComposeFactory,
    @JvmField val webView: WebView,
    @JvmField val tag: Int,
    @JvmField val canClose: CloseFlag,
    @JvmField val payload: Any,
    @JvmField val renderer: FileDownloadTask,
    @JvmField val backDispatcher: FunctionReferenceImpl,
    @JvmField val kind: Int,
) : Lambda<Any>(1), Function1<Any, Any> {
    /**
     * The context arrives untyped and is cast to Context in each branch, so a value that is not a
     * Context throws ClassCastException before any view is built.
     */
    override fun invoke(context: Any): Any {
        when (kind) {
            0 -> {
                // Passes true as the last argument, which createComposeView reads as
                // showCloseButton. AdContentRouter builds this kind for companion ads.
                return composeFactory.createComposeView(
                    context as Context,
                    webView as IndexedLambda,
                    tag,
                    canClose,
                    payload as MraidOptions,
                    DeviceIds(
                        canClose,
                        backDispatcher as u84f_2,
                        0,
                    ),
                    renderer,
                    ElevationDp(ListenerRegistry.getDefaultElevation()),
                    true,
                ) as View
            }

            else -> {
                // The same factory call as above, but showCloseButton is false and the close flag
                // and dispatcher go into a ClosePolicy instead.
                return composeFactory.createComposeView(
                    context as Context,
                    webView,
                    tag,
                    canClose,
                    payload as LoadSource,
                    ClosePolicy(
                        canClose,
                        backDispatcher as u84f_2,
                        0,
                    ),
                    renderer,
                    ElevationDp(ListenerRegistry.getDefaultElevation()),
                    false,
                ) as View
            }
        }
    }
}
