package app.channel

/**
 * A row of table_app_user_source: the user id of the given platform that stands for a channel
 * user (uid) in requests.
 */
class UserIdEntity(
    var id: Int,
    var uid: String?,
    var userId: String?,
    var platform: String?
)
