package handlers

import app.player2.RecommendLoader
import app.player2.VideoFile
import cloud.model.FileInfo
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.u1ff4_2
import functions.ValueConsumer

/**
 * Results of background requests by kind; 7 takes a page of recommendations: its videos join the
 * play list, its last file is the key of the next page, the request is free again and its
 * callback hears the grown list.
 */
class ResultConsumer(private val request: u1ff4_2, private val kind: Int) : ValueConsumer {
    override fun accept(value: Any?) {
        if (kind != 7) return
        @Suppress("UNCHECKED_CAST")
        val page = value as Pair<FileInfo?, List<VideoFile>>
        request.ழ = false
        RecommendLoader.hasMorePages = true
        RecommendLoader.nextPageKey = page.first
        RecommendLoader.playList.addAll(page.second)
        (request.㟐 as ValueConsumer?)?.accept(RecommendLoader.playList)
    }
}
