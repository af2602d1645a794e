package video

/**
 * Times the release of video frames to the display's vsync: [vsyncDurationNs] is the vsync
 * period and [vsyncOffsetNs] how far before a vsync a frame is released; both hold C.TIME_UNSET
 * while the refresh rate is unknown.
 */
class FrameReleaseHelper {
    @JvmField
    var vsyncDurationNs: Long = -9223372036854775807L

    @JvmField
    var vsyncOffsetNs: Long = -9223372036854775807L
}
