package cloud.model

import com.google.gson.annotations.SerializedName

/**
 * The open-data page of a link or net disk (/v1/app/open/data): its files, the owner, and the
 * hot and recent video rows; filled by Gson from the response's "data".
 */
class FileLinkInfo(
    @SerializedName("files") private val fileList: List<FileInfo>?,
    @SerializedName("user") val user: UserAccount?,
    @SerializedName("hot_videos") val hotVideos: List<FileInfo>?,
    @SerializedName("recent_videos") val recentVideos: List<FileInfo>?
) {
    /** Never null: a page without files gives an empty list. */
    val files: List<FileInfo>
        get() = fileList ?: emptyList()
}
