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
}
