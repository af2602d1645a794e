package app.page

import app.video.VideoItem

/** Told about each video found on a web page. */
interface PageCallback {
    fun onFindVideo(video: VideoItem)
}
