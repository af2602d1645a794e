package app.download3

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import app.video.VideoItem
import selection.SelectionStore

/**
 * A row of a DownloadPanel: one size of the page's video ("1280x720 · mp4", or just the format
 * while the size is unknown); it shows as selected while its video is the chosen one.
 */
class ResolutionItem(context: Context) : TextView(context) {
    var video: VideoItem? = null
        private set

    init {
        val padding = (12 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        gravity = Gravity.CENTER_VERTICAL
    }

    fun bindVideo(video: VideoItem) {
        this.video = video
        text = if (video.width > 0 && video.height > 0) "${video.width}x${video.height} · ${video.format}" else video.format
        isSelected = video.hashId == SelectionStore.selectedId
    }
}
