package scheduling

import dispatch.Dispatcher
import priority.Priority

/** When batches of each priority are uploaded ([configs]), measured by [clock]. */
class SchedulerConfig(val clock: Dispatcher, val configs: Map<Priority, ConfigValue>)
