package app.models

/** A timestamped record of a channel (user id on a platform) met while playing; id 0 lets the database assign one. */
class PaidEventHandler(
    @JvmField val id: Long,
    @JvmField val time: Long,
    @JvmField val userId: String?,
    @JvmField val platform: String?,
)
