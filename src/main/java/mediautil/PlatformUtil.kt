package mediautil

import android.os.Build

object PlatformUtil {

    @JvmField
    val SDK_INT: Int = Build.VERSION.SDK_INT

    /** A track type's name for logs, e.g. 1 gives "audio". */
    @JvmStatic
    fun getTrackTypeString(trackType: Int): String = when (trackType) {
        MimeTypeUtil.TRACK_TYPE_DEFAULT -> "default"
        MimeTypeUtil.TRACK_TYPE_AUDIO -> "audio"
        MimeTypeUtil.TRACK_TYPE_VIDEO -> "video"
        MimeTypeUtil.TRACK_TYPE_TEXT -> "text"
        MimeTypeUtil.TRACK_TYPE_IMAGE -> "image"
        MimeTypeUtil.TRACK_TYPE_METADATA -> "metadata"
        MimeTypeUtil.TRACK_TYPE_CAMERA_MOTION -> "camera motion"
        MimeTypeUtil.TRACK_TYPE_NONE -> "none"
        MimeTypeUtil.TRACK_TYPE_UNKNOWN -> "unknown"
        else -> if (trackType >= 10000) "custom ($trackType)" else "?"
    }
}
