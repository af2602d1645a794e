package scheduling

import parser.ClockSource

/** Schedules event uploads as jobs, from the application context, the event store and a [clock]. */
class WorkScheduler(@JvmField val contextProvider: Any?, @JvmField val storeProvider: Any?, @JvmField val clock: ClockSource)
