package channel

import codec.Packet
import java.net.DatagramSocket

/**
 * One UDP transport channel of an RTP stream: [buffer] holds where it receives ([Packet]s with the
 * local port asked for), [size] binds the socket on the latest of them and gives the local port it
 * got, and [partner] is the channel of the neighbouring port (RTP data and RTCP control go in
 * pairs).
 */
class LottieBinding : ChannelListFragment {
    @JvmField
    val buffer: MutableList<Packet> = ArrayList()

    @JvmField
    var partner: LottieBinding? = null

    private var socket: DatagramSocket? = null

    fun size(): Int {
        val bound = socket ?: DatagramSocket(buffer.last().port).also { socket = it }
        return bound.localPort
    }

    override fun close() {
        socket?.close()
        socket = null
        val other = partner
        partner = null
        other?.close()
    }
}
