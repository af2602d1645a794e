package polling

/**
 * Once-per-process guards for the two refresh timers that TheApplication starts (config and
 * account); a second onCreate in the same process finds them set and starts no second timer.
 */
object PollingState {
    @JvmField
    var configPollStarted = false

    @JvmField
    var accountPollStarted = false
}
