/*
 * Collects the videos found for one page, sharing one timestamp and format.
 */
package app.video

class VideoGroup(
    val timestamp: Long,
    val name: String,
    val thumbUrl: String,
    pageUrl: String,
    val format: String
) {
    val videos: ArrayList<VideoItem> = ArrayList()
}
