/*
 * Chooses what to draw for the current ad view state inside a composition, branching on the
 * state's runtime type. Video ads go through ContentRenderer.Render with an empty listener.
 * Companion ads host a view built by a WebViewBuilderLambda, which is made from the router's
 * stored factory, MRAID values, tag, close flag, renderer and dispatcher. Every other case, null
 * included, opens and closes an empty group with a key of its own, so each branch leaves a
 * distinct group in the composer.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import androidx.activity.u84f_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.FileDownloadTask
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.IndexedLambda
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidOptions
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdViewState
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.UtcTiming
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastCardAd
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastVideoAd
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastCompanionAd
import kotlin.jvm.internal.Lambda
import runtime.CardViewHolder
import runtime.LazyValue2
import flow.CloseFlag
import viewinterop.ComposableHost
import layout.ComponentListener
import callbacks.ActionCallback
import render.ContentRenderer
import ui.RenderStateDefaults

class AdContentRouter(
    @JvmField val composeFactory: WebViewComposeFactory,
    @JvmField val mraidAd: IndexedLambda,
    @JvmField val tag: Int,
    @JvmField val canClose: CloseFlag,
    @JvmField val mraidOptions: MraidOptions,
    @JvmField val renderer: FileDownloadTask,
    @JvmField val dispatcher: u84f_2,
) : Lambda<Unit>(3), ActionCallback {
    override fun invoke(ad: AdViewState?, composer: CardViewHolder, changed: Int) {
        // The caller's bits are kept as they are. When every bit under 0xe is clear, the caller
        // gave no verdict on ad, so the composer is asked and 4 (changed) or 2 (same) is ORed in.
        var flags = changed
        if (changed and 0xe == 0) {
            flags = flags or if (composer.changed(ad)) 4 else 2
        }
        // Skips recomposition when the inputs are unchanged.
        if (flags and 0x5b == 18 && composer.skipping) {
            // Example: changed = 16 with an unchanged ad gives flags = 18, and 18 and 0x5b is 18,
            // so a skipping composer jumps to the group end. changed = 0 gives flags of 2 or 4,
            // which never match 18, so the body runs.
            composer.skipToGroupEnd()
            return
        }
        val emptyKey = LazyValue2.Empty
        when (ad) {
            is UtcTiming -> {
                composer.startGroup(1878992711)
                composer.endGroup(false)
            }

            is VastCardAd -> {
                composer.startGroup(1878992774)
                composer.endGroup(false)
            }

            is VastVideoAd -> {
                composer.startGroup(1878992854)
                // The two null arguments leave those inputs of ContentRenderer.Render unset, and
                // 3504 is passed straight through as its change flags.
                ContentRenderer.Render(
                    ad.value,
                    null,
                    null,
                    ComponentListener.create(RenderStateDefaults.Empty),
                    composer,
                    3504,
                )
                composer.endGroup(false)
            }

            is VastCompanionAd -> {
                composer.startGroup(1878993130)
                // The builder is created with kind 0. When the host invokes it with a context, it
                // takes the first branch of WebViewBuilderLambda.invoke and returns the view made
                // by composeFactory.createComposeView.
                ComposableHost.Host(
                    WebViewBuilderLambda(
                        composeFactory, mraidAd, tag, canClose,
                        mraidOptions, renderer, dispatcher, 0,
                    ),
                    null,
                    null,
                    composer, 0, 6,
                )
                composer.endGroup(false)
            }

            null -> {
                composer.startGroup(1878993738)
                composer.endGroup(false)
            }

            else -> {
                // Types not listed above still get a group of their own with its own key, but they
                // draw nothing.
                composer.startGroup(1878993754)
                composer.endGroup(false)
            }
        }
    }
}
