package channel

/**
 * A channel as the channel lists show it: its id, name, avatar, intro, cover, number of videos,
 * link and follow state ([subscribeStatus] 1 = followed).
 */
class ChannelEntry(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val avatar: String,
    @JvmField val intro: String,
    @JvmField val cover: String,
    @JvmField val videoCount: Int,
    @JvmField val link: String,
    @JvmField var subscribeStatus: Int
)
