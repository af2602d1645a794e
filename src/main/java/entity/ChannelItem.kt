package entity

/**
 * A row of table_user_channel: a net-disk user's channel, in the column order the DAO reads it:
 * _linkId (uploadPlaylist), _userId (channelId), _channelId (displayName), _name (channelTitle),
 * _email, _avatar (avatarUrl), platform (host), _id (subscriberCount), _sub (videoCount), _type
 * (globalRank), _time (localRank). Callers name some columns differently; those names read the
 * same columns: uid, userId and id are the user id, name the title, platform the host, status and
 * order the _sub value (subscription state, or the rank for recommended channels); subscribed,
 * avatar, title, verified (_type) and source (platform) are the channel lists' names. The home
 * channel row reads more names, never null: imageUrl the avatar, count the _sub value, type the
 * _type value, ownerHandle and category the platform, description the email and link the _linkId.
 */
class ChannelItem(
    val uploadPlaylist: String?,
    channelId: String?,
    val displayName: String?,
    val channelTitle: String?,
    val email: String?,
    avatarUrl: String?,
    val host: String?,
    val subscriberCount: Int,
    var videoCount: Int,
    val globalRank: Int,
    val localRank: Long
) {
    /** The user id and the avatar address; a NULL column reads as "". */
    val channelId: String = channelId ?: ""
    val avatarUrl: String = avatarUrl ?: ""

    val id: String? get() = channelId
    val uid: String get() = channelId
    val userId: String? get() = channelId
    val name: String get() = channelTitle ?: ""
    val platform: String get() = host ?: ""

    var status: Int
        get() = videoCount
        set(value) {
            videoCount = value
        }

    /** The rank a recommended channel was stored with (_sub). */
    val rank: Int
        get() = videoCount

    var order: Int
        get() = videoCount
        set(value) {
            videoCount = value
        }

    /** The channel lists' names: avatar, title, the follow state (_sub), verified (_type) and source (platform). */
    val avatar: String get() = avatarUrl
    val title: String get() = channelTitle ?: ""

    var subscribed: Int
        get() = videoCount
        set(value) {
            videoCount = value
        }

    val verified: Int get() = globalRank
    val source: String? get() = host

    val imageUrl: String get() = avatarUrl ?: ""
    val count: Int get() = videoCount
    val type: Int get() = globalRank
    val ownerHandle: String get() = host ?: ""
    val category: String get() = host ?: ""
    val description: String get() = email ?: ""
    val link: String get() = uploadPlaylist ?: ""
}
