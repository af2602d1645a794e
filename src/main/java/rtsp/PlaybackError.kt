package rtsp

import java.io.IOException

/** A failure that stops an RTSP stream's playback (a lost session, a track that cannot load). */
class PlaybackError : IOException {
    constructor(message: String) : super(message)

    constructor(cause: IOException) : super(cause)

    constructor(message: String, cause: IOException) : super(message, cause)
}
