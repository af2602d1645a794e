package callbacks

import app.deeplink.formatFileSize
import app.feed.cards.HomeState
import app.rx.EventConsumer

/**
 * Takes a value delivered to the main screen, by kind: 29 holds the settings drawer's state and
 * shows the size of the video cache (bytes) there, keeping it for the clear-cache dialog; 8 passes
 * the value on to the ValueCallback it holds.
 */
class ValueCallback(@JvmField val target: Any, @JvmField val kind: Int) : EventConsumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            8 -> (target as ValueCallback).accept(value)
            else -> {
                val state = target as HomeState
                val size = value as Long
                state.timestamp = size
                state.binding.countText.text = formatFileSize(size, "#")
            }
        }
    }
}
