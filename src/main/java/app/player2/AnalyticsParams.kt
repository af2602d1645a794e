package app.player2

// mode 0 comes from the no-argument constructor, mode 1 from the scene constructor;
// the two modes keep their ids in different fields
class AnalyticsParams private constructor(
    val mode: Int,
    var scene: String,
    var userId: String,
    var linkId: String,
    var fileId: String,
    var channelId: String,
    var platform: String
) {

    constructor() : this(0, "", "", "", "", "", "")

    // what a bookmark opened with these params points at
    var url: String = ""
    var title: String = ""
    var sourceLinkId: String = ""

    constructor(scene: String, userId: String, platform: String) : this(1, scene, userId, "", "", "", platform)

    /**
     * Mode 0 stores the id as channelId and mode 1 as userId, so callers need not know the mode.
     */
    fun assignChannelOrUserId(id: String) {
        if (mode == 0) channelId = id else userId = id
    }

    fun assignPlatform(platform: String) {
        this.platform = platform
    }

    /**
     * Mode 0 stores the id as fileId and mode 1 as linkId.
     */
    fun assignFileOrLinkId(id: String) {
        if (mode == 0) fileId = id else linkId = id
    }
}
