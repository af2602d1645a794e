package app.models

/**
 * A row of table_user_sub_pop: how often a channel (user id on a platform) was met on the play
 * page ([recordCount]) and whether its subscribe pop-up was shown ([showCount]).
 */
class DeviceIds(
    @JvmField val id: Int,
    @JvmField var recordCount: Int,
    @JvmField var showCount: Int,
    @JvmField val userId: String?,
    @JvmField val platform: String?,
)
