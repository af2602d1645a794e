/*
 * Composes full-screen ad screens around a WebView. RenderWebView stacks the WebView, an optional
 * countdown close button driven by a visibility State, and a privacy badge. RenderMraidContainer
 * and RenderAdContainer build their WebView through a WebViewComposeFactory inside AndroidView.
 * Each keeps a visibleState that starts true only for a zero threshold. The factory receives that
 * state, and the back handler closes the ad only once the state is true. The MRAID variant also
 * collects adViewModel's ad state and passes it on with visibilityToggle and errorCallback.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import android.app.Activity
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.activity.u84f_2
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import button.ButtonRenderer
import com.moloco.sdk.internal.publisher.ActivityEffect
import com.moloco.sdk.internal.publisher.ButtonRenderedListener
import com.moloco.sdk.service_locator.linkOpener
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdRenderListener
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.WebViewCallback
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidButtonRenderedListener
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidWebView
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.PrivacyBadge
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.CountdownState
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdViewModel
import countdown.CountdownButton
import duration.Seconds

/**
 * コーナー半径の定数
 */
val cornerRadius = 12.dp

/**
 * WebView を画面いっぱいに表示する Composable
 *
 * @param webView 表示する WebView
 * @param modifier 外部から渡す修飾子
 * @param backgroundColor 背景色
 */
@Composable
fun RenderWebView(
    webView: WebView,
    displayThreshold: Int,
    visibleFlow: State<Boolean>,
    onVisibilityChange: (Boolean) -> Unit,
    onVisibilityFlowLost: () -> Unit,
    modifier: Modifier,
    backgroundColor: Color,
    onError: ButtonRenderer?,
    onClose: WebViewCallback,
    badgePadding: Dp,
    enableVisibilityDetection: Boolean,
) {
    Box(
        modifier = com.facebook.appevents.u1ca0_2.㛞(modifier.fillMaxSize(), backgroundColor, RectangleShape)
    ) {
        // The WebView is emitted first, so the countdown button and badge emitted later in the
        // same Box are drawn on top of it.
        com.facebook.appevents.u1ca0_2.ệ(webView, Modifier.fillMaxSize(), onClose)

        // The countdown close button exists only when an onError renderer is supplied; with null,
        // the screen shows just the WebView and the badge.
        if (onError != null) {
            // 負の値は 0 として扱う
            val countdown = remember(displayThreshold) {
                // Keyed on displayThreshold: a threshold of 5 gives a 5-second countdown, rebuilt
                // only when the threshold changes.
                CountdownState(Seconds(if (displayThreshold < 0) 0 else displayThreshold))
            }
            // Reading visibleFlow.value here makes this composable recompose on each change.
            // readCanClose, remembered per visibleFlow instance, lets the button read the latest
            // value on demand instead.
            val canClose = visibleFlow.value
            val readCanClose = remember(visibleFlow) {
                { visibleFlow.value }
            }
            CountdownButton(
                countdown,
                canClose,
                readCanClose,
                onVisibilityFlowLost,
                onVisibilityChange,
                onError,
                enableVisibilityDetection
            )
        }

        // The badge sits at the bottom-left of the Box, inset by badgePadding on every side.
        val badgeModifier = Modifier
            .align(Alignment.BottomStart)
            .padding(badgePadding)
        val opener = linkOpener()
        // The same privacy address is both handed to the badge and opened through the link opener
        // on click.
        val onPrivacyClick = { opener.open("https://cdn.example/privacy.html") }
        // onVisibilityChange becomes the badge's rendered callback, so the countdown button and
        // the badge share it.
        val adBadge: @Composable BoxScope.((Boolean) -> Unit) -> Unit = { onRendered ->
            PrivacyBadge(badgeModifier, "https://cdn.example/privacy.html", onPrivacyClick, onRendered)
        }
        adBadge(onVisibilityChange)
    }
}

@Composable
fun Activity.RenderMraidContainer(
    adViewModel: AdViewModel,
    webView: MraidWebView,
    displayThreshold: Int,
    onButtonRendered: MraidButtonRenderedListener,
    onClose: u84f_2,
    adWebViewRenderer: WebViewComposeFactory,
    fileTask: AdRenderListener?,
    errorCallback: ButtonRenderer?,
    visibilityToggle: (@Composable () -> Unit)?,
) {
    Box(
        modifier = com.facebook.appevents.u1ca0_2.㛞(Modifier.fillMaxSize(), Color.Black, RectangleShape)
            .testTag("MraidAdContainerScreen")
    ) {
        // With threshold 0 the ad starts visible and back closes it at once; with 5 it starts
        // hidden. Keying on the threshold resets the state when the threshold changes.
        val visibleState = remember(displayThreshold) {
            mutableStateOf(displayThreshold == 0)
        }

        // collectAsState recomposes this container on every new ad state.
        val adState by adViewModel.adState().collectAsState()
        com.bumptech.glide.ua27_2.ệ(adState) {
            // The factory runs only when the view is first created, not on recomposition, so later
            // changes to the values captured here do not reach the built view.
            AndroidView(factory = { context ->
                adWebViewRenderer(
                    context,
                    webView,
                    displayThreshold,
                    visibleState,
                    onButtonRendered,
                    fileTask,
                    onClose
                )
            })
        }

        com.bumptech.glide.ua27_2.㒡(adViewModel, adState, visibilityToggle, errorCallback)

        // BackHandler is always enabled, so back presses are consumed even while visibleState is
        // false; they are just ignored then.
        BackHandler {
            if (visibleState.value) {
                onClose()
            }
        }

        ActivityEffect(this@RenderMraidContainer)
    }
}

/**
 * メインの広告コンテナ
 * 可視性管理とコンテンツ表示を担当
 */
@Composable
fun Activity.RenderAdContainer(
    webView: WebView,
    displayThreshold: Int,
    onButtonRendered: ButtonRenderedListener,
    onClose: u84f_2,
    adWebViewRenderer: WebViewComposeFactory,
    fileTask: AdRenderListener?,
) {
    Box(
        modifier = com.facebook.appevents.u1ca0_2.㛞(Modifier.fillMaxSize(), Color.Black, RectangleShape)
    ) {
        val visibleState = remember(displayThreshold) {
            mutableStateOf(displayThreshold == 0)
        }

        // Unlike the MRAID container, the view is added directly, with no ad state tracking.
        AndroidView(factory = { context ->
            adWebViewRenderer(
                context,
                webView,
                displayThreshold,
                visibleState,
                onButtonRendered,
                fileTask,
                onClose
            )
        })

        BackHandler {
            if (visibleState.value) {
                onClose()
            }
        }

        ActivityEffect(this@RenderAdContainer)
    }
}
