package flow.replay

/** What a shared flow's upstream is told to do: start, stop, or stop and drop its replay cache. */
typealias ReplayCommand = kotlinx.coroutines.flow.SharingCommand

/** Where the commands go. */
typealias ListenerRegistry = kotlinx.coroutines.flow.FlowCollector<ReplayCommand>

/**
 * Timing of a replaying flow once its last subscriber leaves: wait startDelay ms, then stop and
 * keep the replay cache for stopDelay ms more (none if 0) before dropping it.
 */
class ReplayConfig(val startDelay: Long, val stopDelay: Long)
