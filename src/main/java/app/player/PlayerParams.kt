package app.player

/**
 * What the player is opened with: the list of items to play and the index to start at, and the
 * user id and platform the items belong to.
 */
class PlayerParams(val index: Int, val items: List<*>) {
    /** The list first, then the index to start at. */
    constructor(items: List<*>, index: Int) : this(index, items)

    var uid: String? = null
    var platform: String? = null

    /** Whether the player may add more of the user's files when the list ends; a list from search
     * results is played as it is. */
    var enabled = true

    fun updatePlatform(platform: String) {
        this.platform = platform
    }

    /** The user id and platform under the names the folder screens set them. */
    var type: String?
        get() = uid
        set(value) {
            uid = value
        }

    fun setRootPath(rootPath: String) = updatePlatform(rootPath)
}
