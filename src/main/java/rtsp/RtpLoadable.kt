package rtsp

import android.net.Uri
import com.google.android.exoplayer2.upstream.Loader
import support.DeviceIds
import java.util.concurrent.CountDownLatch

/**
 * The load of one RTP track: it opens the track's transport channel through [channelFactory] and
 * keeps it open until the load is canceled, then closes it.
 */
class RtpLoadable(
    @JvmField val trackId: Int,
    @JvmField val mediaTrack: MediaTrack,
    private val channelFactory: DeviceIds
) : Loader.Loadable {
    /** A track of the session's description: the URI its SETUP request goes to. */
    class MediaTrack(@JvmField val uri: Uri)

    private val canceled = CountDownLatch(1)

    override fun cancelLoad() {
        canceled.countDown()
    }

    override fun load() {
        val channel = channelFactory.pickPair(trackId)
        try {
            canceled.await()
        } finally {
            android.support.v4.media.session.u127d_2.ᣐ(channel)
        }
    }
}
