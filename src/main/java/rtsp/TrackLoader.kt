package rtsp

import extractor.TrackOutput
import support.DeviceIds

/**
 * Loads one track of an RTSP stream for [period] on its own runner, writing its samples to
 * [sampleQueue]. Once canceled it stays canceled.
 */
class TrackLoader(
    private val period: StreamPeriod,
    mediaTrack: RtpLoadable.MediaTrack,
    trackId: Int,
    channelFactory: DeviceIds
) {
    @JvmField
    val loadInfo = LoadInfo(mediaTrack, RtpLoadable(trackId, mediaTrack, channelFactory))

    @JvmField
    val sampleQueue: TrackOutput = extractor.DummyTrackOutput()

    @JvmField
    var canceled = false

    private val runner = upstream.LoadRunner("RtspTrack:$trackId")

    fun startLoading() {
        runner.startLoading(loadInfo.loadable, period.loadCallback ?: return, 0)
    }

    fun cancelLoad() {
        if (!canceled) {
            loadInfo.loadable.cancelLoad()
            canceled = true
        }
    }
}
