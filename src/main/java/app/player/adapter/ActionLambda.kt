/*
 * Holds three small callbacks in one function object, chosen by kind. Kind 0 percent-encodes a
 * byte into a StringBuilder, kind 1 runs the action held in a StateHolder, and other kinds run an
 * action when a confirm key is released. The flag gates kinds 1 and 2, and for kind 0 it turns a
 * space into '+'. The secondary constructor always builds kind 0.
 */
package app.player.adapter

import android.view.KeyEvent
import app.geometry.PackedOffset
import app.input.KeyInput
import app.state.StateHolder
import com.bumptech.glide.KeyCodePacker

internal class ActionLambda(
    private val kind: Int,
    private val target: Any,
    private val flag: Boolean
) : (Any?) -> Any? {

    constructor(builder: StringBuilder, spaceAsPlus: Boolean) : this(0, builder, spaceAsPlus)

    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            // Percent-encodes one byte into the target builder
            0 -> {
                val byteValue = (arg as Number).toByte()
                when {
                    // Bytes in either allowed set are copied through unchanged, and this check
                    // runs before the space rule.
                    byteValue in DeviceIds.FORM_ENCODE_SET || byteValue in DeviceIds.COMPONENT_ENCODE_SET -> {
                        (target as StringBuilder).append(byteValue.toChar())
                    }
                    flag && byteValue == 0x20.toByte() -> {
                        (target as StringBuilder).append('+')
                    }
                    else -> {
                        (target as StringBuilder).append(DeviceIds.percentEncode(byteValue))
                    }
                }
                Unit
            }
            // Runs the action held in the state when enabled
            1 -> {
                arg as PackedOffset
                if (flag) {
                    ((target as StateHolder).value as () -> Unit).invoke()
                }
                Unit
            }
            // Runs the action on key-up of a confirm key
            else -> {
                val keyEvent = (arg as KeyInput).nativeEvent
                // When the flag is false, every key event is left unconsumed, as are key-down
                // events and other keys.
                if (!flag) {
                    false
                } else if (keyEvent.action == KeyEvent.ACTION_UP) {
                    // The key code is read from the high 32 bits of the packed value and compared
                    // with the three confirm keys. Returning true marks the event as consumed.
                    val keyCode = (KeyCodePacker.pack(keyEvent.keyCode) shr 32).toInt()
                    if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER ||
                        keyCode == KeyEvent.KEYCODE_ENTER ||
                        keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) {
                        (target as () -> Unit)()
                        true
                    } else {
                        false
                    }
                } else {
                    false
                }
            }
        }
    }
}
