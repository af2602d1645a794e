/*
 * Supplies the composable body for the web view ad, with two modes chosen by kind. Kind 1 checks
 * whether it can skip, then applies AdTheme and nests a copy of itself with kind 0 as the theme's
 * content. Kind 0 remembers a mutable state seeded from the close flag, and starts an effect with
 * CloseStateCollector that is given both the state and the flag. It then calls the content
 * function to obtain the AdCache and hands everything to ListenerRegistry.renderWebView. The
 * nested copy carries every field unchanged, so both modes see the same web view, callbacks and
 * timing.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import android.webkit.WebView
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.DialogCallback
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.theme.AdTheme
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview.ListenerRegistry
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import runtime.CardViewHolder
import runtime.LazyValue2
import runtime.ParserException
import runtime.AdCounter
import runtime.ComposeRuntime
import runtime.SnapshotPolicy
import flow.CloseFlag
import flow.CloseFlagState
import callbacks.AdCache
import composable.ChannelStatsTracker

class WebViewContentWrapper(
    @JvmField val webView: WebView,
    @JvmField val tag: Int,
    @JvmField val onButtonRendered: Function1<*, *>,
    @JvmField val onClose: Function0<*>,
    @JvmField val delayMillis: Long,
    @JvmField val content: Function2<CardViewHolder, Int, *>,
    @JvmField val ad: DialogCallback?,
    @JvmField val elevation: Float,
    @JvmField val showClose: Boolean,
    @JvmField val canClose: CloseFlag,
    @JvmField val kind: Int,
) : Lambda<Unit>(2), Function2<CardViewHolder, Int, Unit> {
    override fun invoke(composer: CardViewHolder, changed: Int) {
        when (kind) {
            0 -> {
                // Skips only when the bits under 0xb equal exactly 2 and the composer reports
                // skipping. For example, changed = 2 or 6 can skip, while changed = 3 or 4 always
                // runs the body.
                if (changed and 0xb == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }

                val emptyKey = LazyValue2.Empty
                composer.startGroup(-492369756)

                // Remembers a state seeded with the current close flag value.
                var signal = composer.rememberedValue()
                val emptyNever = AdCounter.Empty
                // The state is created only on the first pass, while the slot still holds
                // AdCounter.Empty. Later passes reuse the stored state, so the close flag's value
                // is read only once here.
                if (signal === emptyNever) {
                    // The cast assumes canClose is a CloseFlagState; any other CloseFlag throws
                    // ClassCastException on the first pass.
                    val initialValue = (canClose as CloseFlagState).value
                    signal = ComposeRuntime.mutableStateOf(initialValue, SnapshotPolicy.Never)
                    composer.updateRememberedValue(signal)
                }

                composer.endGroup(false)

                val adState = signal as ParserException
                // The effect is keyed on the constant Unit, and CloseStateCollector receives the
                // remembered state together with the flag it was seeded from.
                ComposeRuntime.LaunchedEffect(
                    Unit,
                    CloseStateCollector(adState, canClose, null),
                    composer,
                )

                // The content function is called with change flags 0, and its result must be an
                // AdCache or the cast throws.
                val adContent = content.invoke(composer, 0) as AdCache

                // The render state argument is null on this path, while WebViewRenderLambda
                // replays the same call with whatever state it captured.
                ListenerRegistry.renderWebView(
                    webView,
                    tag,
                    adState,
                    onButtonRendered,
                    onClose,
                    null,
                    delayMillis,
                    adContent,
                    ad,
                    elevation,
                    showClose,
                    composer,
                    392,
                )
                return
            }

            else -> {
                if (changed and 0xb == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }

                val emptyKey = LazyValue2.Empty
                // The nested wrapper gets kind 0, which ends the nesting, since the kind 0 branch
                // never builds another wrapper.
                AdTheme.Theme(
                    false,
                    ChannelStatsTracker.rememberComposable(
                        composer, 1635041213,
                        WebViewContentWrapper(
                            webView, tag, onButtonRendered,
                            onClose, delayMillis, content,
                            ad, elevation, showClose, canClose, 0,
                        ),
                    ),
                    composer,
                    48,
                )
                return
            }
        }
    }
}
