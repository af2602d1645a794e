package payload

/** One analytics event to deliver: its event time [eventTime], its text [value] and its [kind] (28: an audio decoder released). */
class MessageTask(@JvmField val eventTime: Long, @JvmField val value: String, @JvmField val kind: Int)
