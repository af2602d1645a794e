package channels

object ChannelDefaults {
    /** The buffer of a channel asked for the default ("buffered") capacity. */
    const val DEFAULT_CAPACITY = 64
}
