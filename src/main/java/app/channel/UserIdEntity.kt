package app.channel

/**
 * A row of table_app_user_source (id, source, user_id, platform): the user id of the given
 * platform ([userId], the row's source) that stands for a channel user ([uid]) in requests.
 */
class UserIdEntity(
    var id: Int,
    var userId: String?,
    var uid: String?,
    var platform: String?
) {
    /** The row's source column: the same value as [userId]. */
    var source: String?
        get() = userId
        set(value) {
            userId = value
        }
}
