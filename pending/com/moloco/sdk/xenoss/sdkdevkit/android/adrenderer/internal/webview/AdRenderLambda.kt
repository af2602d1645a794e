package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import android.app.Activity
import androidx.activity.u84f_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.FileDownloadTask
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.IndexedLambda
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidOptions
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.FeedItem
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import runtime.CardViewHolder
import callbacks.AdCache
import placement.AdPlacement

/**
 * Captures the arguments of one renderAdContent call so it can be re-run with a new composer.
 */
class AdRenderLambda(
    @JvmField val activity: Activity,
    @JvmField val vastAd: FeedItem,
    @JvmField val mraidAd: IndexedLambda,
    @JvmField val tag: Int,
    @JvmField val mraidOptions: MraidOptions,
    @JvmField val dispatcher: u84f_2,
    @JvmField val composeFactory: WebViewComposeFactory,
    @JvmField val renderer: FileDownloadTask,
    @JvmField val content: AdCache,
    @JvmField val adPlacement: AdPlacement?,
    @JvmField val changedFlags: Int,
) : Lambda<Unit>(2), Function2<CardViewHolder, Int, Unit> {
    /**
     * changed is not used. changedFlags with bit 1 set is sent instead, so the flags always have
     * their lowest bit on.
     */
    override fun invoke(composer: CardViewHolder, changed: Int) {
        // The argument order must match renderAdContent, with the composer just before the flags.
        ListenerRegistry.renderAdContent(
            activity, vastAd, mraidAd, tag, mraidOptions,
            dispatcher, composeFactory, renderer, content,
            adPlacement, composer, changedFlags or 1,
        )
    }
}
