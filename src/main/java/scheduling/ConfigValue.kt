package scheduling

/**
 * Upload timing of one priority: the delay before the first try, the longest delay allowed, and
 * the conditions to wait for.
 */
data class ConfigValue(val delta: Long, val maxAllowedDelay: Long, val flags: Set<Flag>)
