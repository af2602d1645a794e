/*
 * Reports as a Boolean whether the user channel DAO finds any record for the id and platform.
 */
package netdisk

import com.quadevik.player.app.TheApplication
import app.util.DatabaseHolder

// kind selects which DAO lookup decides whether a matching record exists.
class LocalFileExistsCheck(
    val fileId: String,
    val platform: String,
    val kind: Int,
) : () -> Any? {
    override operator fun invoke(): Any? = when (kind) {
        // The let block ignores its receiver and yields the DAO. A missing database or DAO, or an
        // empty result, gives false.
        0 -> TheApplication.versionName
            .let { DatabaseHolder.getDatabase()?.getUserChannelDao() }
            ?.queryByFileAndPlatform(fileId, platform)?.isNotEmpty() ?: false
        // Here fileId is passed as the user id.
        1 -> TheApplication.versionName
            .let { DatabaseHolder.getDatabase()?.getUserChannelDao() }
            ?.queryByUserIdAndPlatform(fileId, platform)?.isNotEmpty() ?: false
        else -> TheApplication.versionName
            .let { DatabaseHolder.getDatabase()?.getUserChannelDao() }
            ?.queryByLinkIdAndPlatform(fileId, platform)?.isNotEmpty() ?: false
    }
}
