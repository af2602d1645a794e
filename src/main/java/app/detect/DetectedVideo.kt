package app.detect

import app.video.VideoSniffer
import com.google.firebase.messaging.u1f40_2
import java.util.concurrent.Future

/**
 * A video address the browser saw a page request, while it is being looked at: [meta] holds its
 * headers, the page title, the page url, the address and the format (u1f40_2's detected-video
 * form); [listener] hears what the look finds. The task is busy until the look ends; cancelled
 * when the page changes or the user clears the found videos.
 */
class DetectedVideo(
    @JvmField val meta: u1f40_2,
    @JvmField val listener: VideoSniffer?,
) {
    @Volatile
    @JvmField
    var cancelled = false

    @Volatile
    @JvmField
    var active = true

    @Volatile
    @JvmField
    var busy = true

    @JvmField
    var job: Future<*>? = null

    val isDone: Boolean get() = !busy

    val isValid: Boolean get() = active && !cancelled
}
