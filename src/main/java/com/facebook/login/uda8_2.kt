package com.facebook.login

import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.ButtonSize
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.RenderedButton
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.ButtonPosition
import core.model.MutableValueHolder
import layout.LayoutNodeInfo
import positions.PositionUtils

/**
 * Callbacks of a tracked ad button, by [kind]:
 * 3: [first] is the button as last saved, [second] the update to call; each placement of the
 *    button hands on the button with its new position and size.
 * 4: [first] is the button callback, [second] the state holding the button; an updated button is
 *    stored in the state and then reported to the callback.
 */
class uda8_2(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?) {
        when (kind) {
            3 -> {
                val saved = first as RenderedButton
                val bounds = (arg as LayoutNodeInfo).coordinates
                val position = PositionUtils.positionOf(bounds)
                val update = second as (Any?) -> Unit
                update(
                    RenderedButton(
                        saved.button,
                        ButtonPosition(geometry.OffsetUtils.getX(position), geometry.OffsetUtils.getY(position)),
                        ButtonSize(bounds.width(), bounds.height())
                    )
                )
            }
            4 -> {
                (second as MutableValueHolder).value = arg
                (first as (Any?) -> Unit)(arg)
            }
        }
    }
}
