package platforms

/**
 * Names of the net-disk platforms the app reads shared links from. A platform is known by the id
 * the API and the stored channels use ("quickearn" is the default one), which is also its name.
 */
class PlatformLabels {
    /** The name of platform; none gives an empty name. */
    fun nameOf(platform: String?): String = platform?.trim().orEmpty()
}

/** The key of one user's channel on a platform, as the channel link carries it ("<platform>_<uid>"). */
fun channelKey(userId: String, platform: String): String = "${platform}_$userId"
