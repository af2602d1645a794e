package support

import channel.ChannelListFragment
import codec.CodecException

/**
 * Opens the transport channel of an RTP stream's track; [createFallbackFactory] gives the factory
 * to retry with (null when there is none).
 */
interface DeviceIds {
    @Throws(CodecException::class)
    fun pickPair(index: Int): ChannelListFragment

    fun createFallbackFactory(): DeviceIds? = null
}
