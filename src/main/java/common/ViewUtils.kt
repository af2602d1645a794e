package common

import android.view.View
import app.player2.VideoFile
import click.DebouncedClickListener
import java.io.File

/** View and list helpers of the plain screens. */
object ViewUtils {
    /** Runs [onClick] on a click of [view], ignoring the quick repeats of a double tap. */
    @JvmStatic
    fun setClickListener(view: View, onClick: () -> Unit) {
        view.setOnClickListener(DebouncedClickListener(1000L) { onClick() })
    }

    /** The same as [setClickListener]. */
    @JvmStatic
    fun setOnClick(view: View, onClick: () -> Unit) = setClickListener(view, onClick)

    /** [video] as an entry of the player's playlist. */
    @JvmStatic
    fun toPlaylistItem(video: LocalVideo): VideoFile {
        val extension = File(video.path).extension.lowercase()
        val mimeType = if (extension.isEmpty()) "video/*" else "video/$extension"
        return VideoFile(video.name, video.path, video.resolution, video.size, video.duration, video.createTime, mimeType, "")
    }
}
