package subs

import cloud.model.FileInfo

/** One loaded page of a user's uploads. */
class LoadSubsResult(private val files: List<FileInfo>) {
    fun list(): List<FileInfo> = files
}
