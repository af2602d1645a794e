/*
 * Emits START at once for a positive count; otherwise it waits the start delay, emits STOP and
 * waits again only when the stop delay is positive, then emits STOP_AND_RESET_REPLAY_CACHE.
 */
package flow.replay

import callbacks.ActionCallback
import timing.Delays

class ReplayEmitter(
    val config: ReplayConfig
) : ActionCallback {
    override suspend fun invoke(p1: ListenerRegistry, p2: Int) {
        if (p2 > 0) {
            p1.emit(ReplayCommand.START)
        } else {
            Delays.delay(config.startDelay)
            if (config.stopDelay > 0) {
                p1.emit(ReplayCommand.STOP)
                Delays.delay(config.stopDelay)
            }
            p1.emit(ReplayCommand.STOP_AND_RESET_REPLAY_CACHE)
        }
    }
}
