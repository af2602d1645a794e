package app.player

/**
 * What the player is opened with: the list of items to play and the index to start at, and the
 * user id and platform the items belong to.
 */
class PlayerParams(val index: Int, val items: List<*>) {
    var uid: String? = null
    var platform: String? = null
}
