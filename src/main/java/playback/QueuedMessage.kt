package playback

import com.google.android.exoplayer2.PlayerMessage

/**
 * A message for a player component, delivered on another thread (DispatchTask 27): [target]
 * handles [type] with [payload]; once it was processed, blockUntilProcessed returns whether it was
 * delivered.
 */
class QueuedMessage(
    @JvmField val target: PlayerMessage.Target,
    @JvmField val type: Int,
    @JvmField val payload: Any?,
) {
    private var processed = false
    private var delivered = false

    @Synchronized
    fun markProcessed(isDelivered: Boolean) {
        delivered = delivered or isDelivered
        processed = true
        (this as Object).notifyAll()
    }

    @Synchronized
    fun blockUntilProcessed(): Boolean {
        while (!processed) (this as Object).wait()
        return delivered
    }
}
