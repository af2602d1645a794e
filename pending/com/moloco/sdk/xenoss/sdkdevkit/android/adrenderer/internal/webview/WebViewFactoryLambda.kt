/*
 * Turns a stored WebView into a view a host can place, with two modes chosen by type. Type 0 puts
 * the WebView in a new FrameLayout that it fills. Any other type wraps the WebView in u133d_2 with
 * the value 2.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.compose.ui.platform.u133d_2
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import runtime.LottieBinding

class WebViewFactoryLambda(
    @JvmField val webView: WebView,
    @JvmField val type: Int,
) : Lambda<Any>(1), Function1<Any, Any> {
    override fun invoke(context: Any): Any {
        when (type) {
            0 -> {
                val contextVal = context as Context
                val container = FrameLayout(contextVal)
                webView.apply {
                    // Color 0 makes the WebView background fully transparent, and the view is
                    // forced visible before it is attached.
                    setBackgroundColor(0)
                    visibility = View.VISIBLE
                    // -1 for both sizes is MATCH_PARENT. addView throws IllegalStateException if
                    // this WebView already has a parent, so the same instance can sit in only one
                    // container at a time.
                    container.addView(this, ViewGroup.LayoutParams(-1, -1))
                }
                return container
            }
            else -> {
                // The cast only checks that the argument is a LottieBinding; any other type throws
                // ClassCastException before the wrap.
                context as LottieBinding
                return u133d_2(webView, 2)
            }
        }
    }
}
