package onedt

/** The OneDT id of the device and when to refresh it (-1 unknown). */
data class OneDtResult(val id: String, val refreshTime: Long)
