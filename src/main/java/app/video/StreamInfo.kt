package app.video

/**
 * Byte total and local path start empty and are filled in after construction.
 */
class StreamInfo(
    val resolution: String,
    val streamUrl: String,
    val tsArray: java.util.ArrayList<Any>
) {
    var totalBytes: Long = 0
    var localPath: String = ""

    /** A direct (progressive) address found instead of segments, and the stream's duration (ms). */
    var directUrl: String = ""
    var duration: Long = 0

    // The segment list and the playlist address under the names the sniffer's parse reads.
    val segments get() = tsArray
    val playlistUrl get() = streamUrl
}
