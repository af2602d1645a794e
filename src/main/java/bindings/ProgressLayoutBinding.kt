package bindings

import app.deeplink.toVideoItem
import app.player2.NavPage
import app.player2.RecommendLoader
import app.player2.VideoFile
import cloud.model.FileInfo
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.u1ff4_2
import functions.ValueMapper

/**
 * Turns a page of recommended files for [uid] into play list items: the files already in the list
 * are dropped, each new one becomes a recommended video (selected, from the play-list
 * recommendations). The result pairs the page's last file (the key of the next page) with them.
 */
class ProgressLayoutBinding(private val request: u1ff4_2, private val uid: String) : ValueMapper {
    override fun apply(value: Any?): Any {
        @Suppress("UNCHECKED_CAST")
        val files = value as List<FileInfo>
        val platform = request.㙶 as String? ?: ""
        val videos = ArrayList<VideoFile>()
        for (file in files) {
            val id = file.fileId ?: continue
            if (!RecommendLoader.seenIds.add(id)) continue
            val video = file.toVideoItem("", uid, platform, NavPage.PLAYLIST_RECOMMEND) ?: continue
            video.selected = true
            videos.add(video)
        }
        return Pair(files.lastOrNull(), videos)
    }
}
