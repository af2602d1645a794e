/*
 * Holds a found video with its size and addresses, and derives hashId from those addresses.
 */
package app.video

import app.util.UrlText

class VideoItem(
    val name: String,
    val pageUrl: String,
    var videoUrl: String,
    val thumbUrl: String,
    val format: String,
    var width: Int,
    var height: Int,
    var timestamp: Long
) {
    var sortOrder = 0
    var downloadedBytes: Long = 0
    var sourceUrl = ""
    var pageKey = ""
    var extra = ""

    /**
     * Tries three keys in turn, each a String.hashCode as decimal text. The first host pair uses a
     * path built from both addresses, and the second host check uses videoUrl passed through
     * UrlText.normalize twice. Otherwise it uses sourceUrl, or videoUrl when sourceUrl is empty.
     */
    val hashId: String get() {
        var hashId = ""
        if (pageUrl.contains("www.dailymotion.com") &&
            videoUrl.contains("dailymotion.com")
        ) {
            try {
                val index = pageUrl.indexOf("playlist=")
                var beginIndex = pageUrl.lastIndexOf("/")
                val endIndex = videoUrl.lastIndexOf("/")
                // Example: page h/v/k?playlist=p and a video address ending /f.mp4 give
                // h/v/playlist=p/f.mp4. A missing marker or slash leaves hashId empty for the next
                // key.
                if (index > 0 && beginIndex > 0 && endIndex > 0) {
                    beginIndex++
                    val path =
                        pageUrl.substring(0, beginIndex) +
                                pageUrl.substring(index) +
                                videoUrl.substring(endIndex)
                    hashId = path.hashCode().toString()
                }
            } catch (ignore: Exception) {
            }
        }
        if (hashId.length > 0) {
            return hashId
        }
        if (pageUrl.contains("pornhub.com") || videoUrl.contains("phncdn.com")) {
            hashId = UrlText.normalize(UrlText.normalize(videoUrl)).hashCode().toString()
        }
        if (hashId.length > 0) {
            return hashId
        }
        return (if (sourceUrl.isEmpty()) videoUrl else sourceUrl).hashCode().toString()
    }
}
