package util

/** Told, per listener, when a round of events has been handed out, with the flags of that round. */
interface IterationFinishedEvent {
    fun handleEvent(o: Any?, flags: FlagSet?)
}
