package mediautil

object MimeTypeUtil {
    const val TRACK_TYPE_NONE = -2
    const val TRACK_TYPE_UNKNOWN = -1
    const val TRACK_TYPE_DEFAULT = 0
    const val TRACK_TYPE_AUDIO = 1
    const val TRACK_TYPE_VIDEO = 2
    const val TRACK_TYPE_TEXT = 3
    const val TRACK_TYPE_IMAGE = 4
    const val TRACK_TYPE_METADATA = 5
    const val TRACK_TYPE_CAMERA_MOTION = 6

    private val textTypes = setOf(
        "application/cea-608", "application/cea-708", "application/x-mp4-cea-608", "application/x-subrip",
        "application/ttml+xml", "application/x-quicktime-tx3g", "application/x-mp4-vtt", "application/x-rawcc",
        "application/vobsub", "application/pgs", "application/dvbsubs"
    )
    private val metadataTypes = setOf("application/id3", "application/x-emsg", "application/x-scte35")

    /** The track type of a sample MIME type ("audio/mp4a-latm" gives audio); unknown for null. */
    @JvmStatic
    fun getTrackType(mimeType: String?): Int {
        if (mimeType.isNullOrEmpty()) return TRACK_TYPE_UNKNOWN
        return when {
            mimeType.startsWith("audio/") -> TRACK_TYPE_AUDIO
            mimeType.startsWith("video/") -> TRACK_TYPE_VIDEO
            mimeType.startsWith("text/") || mimeType in textTypes -> TRACK_TYPE_TEXT
            mimeType.startsWith("image/") -> TRACK_TYPE_IMAGE
            mimeType in metadataTypes -> TRACK_TYPE_METADATA
            mimeType == "application/x-camera-motion" -> TRACK_TYPE_CAMERA_MOTION
            else -> TRACK_TYPE_UNKNOWN
        }
    }
}
