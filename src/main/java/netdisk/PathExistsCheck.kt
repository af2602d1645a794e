package netdisk

import com.quadevik.player.app.TheApplication
import app.util.DatabaseHolder

// kind 0 looks up records of type 3, any other kind records of type 4.
class PathExistsCheck(val path: String, val kind: Int) : () -> Any? {
    /**
     * A null database or DAO yields false, the same as an empty result.
     */
    override operator fun invoke(): Any? = when (kind) {
        0 -> TheApplication.versionName
            .let { DatabaseHolder.getDatabase()?.getUserChannelDao() }
            ?.queryByUrlAndType(3, path)?.isNotEmpty() ?: false
        else -> TheApplication.versionName
            .let { DatabaseHolder.getDatabase()?.getUserChannelDao() }
            ?.queryByUrlAndType(4, path)?.isNotEmpty() ?: false
    }
}
