package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui

import app.util.IntentUtils
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.ButtonType
import composable.ContentLambda
import modifier.UiModifier
import runtime.CardViewHolder

/**
 * Runs a composed group again with the arguments it first ran with; [kind] 0: the tracked ad
 * button of [IntentUtils.savedStateButton].
 */
class u1fb4_2(
    @JvmField val modifier: UiModifier,
    @JvmField val state: ButtonType,
    @JvmField val callback: Function1<Any?, Unit>,
    @JvmField val content: ContentLambda,
    @JvmField val changed: Int,
    @JvmField val defaults: Int,
    @JvmField val kind: Int,
) : (CardViewHolder, Int) -> Unit {
    override fun invoke(composer: CardViewHolder, force: Int) {
        when (kind) {
            // Bit 0 of the changed flags forces the group to run again.
            0 -> IntentUtils.savedStateButton(modifier, state, callback, content, composer, changed or 1, defaults)
        }
    }
}
