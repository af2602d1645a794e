package callbacks

import flow.replay.ListenerRegistry

/**
 * Decides what a replaying flow does as its subscriber count changes: invoke gets the collector
 * of commands and the current subscriber count.
 */
interface ActionCallback {
    suspend fun invoke(p1: ListenerRegistry, p2: Int)
}
