package searchpage

import cloud.model.FileInfo
import core.SearchTask

/**
 * Result of a typed query of a search: kind 0 the DIRECTORY query (the folders found), 1 the FILE
 * query (the videos found). A failed query (null) counts as nothing found, so the search still
 * completes.
 */
class TypeResultHandler(@JvmField val task: SearchTask, @JvmField val kind: Int) : (List<FileInfo>?) -> Unit {
    override fun invoke(files: List<FileInfo>?) {
        when (kind) {
            0 -> {
                task.result.folders = files
                task.partLoaded(1)
            }
            else -> {
                task.result.videos = files
                task.partLoaded(2)
            }
        }
    }
}
