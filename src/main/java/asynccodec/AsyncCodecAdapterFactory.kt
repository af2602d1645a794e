package asynccodec

import codec.CodecAdapter
import codec.CodecAdapterFactory
import codec.CodecConfiguration
import com.google.android.exoplayer2.mediacodec.DefaultMediaCodecAdapterFactory

/**
 * Creates codec adapters that run the codec in asynchronous mode, for tracks of [trackType]
 * (ExoPlayer's factory reads the same track type from the configuration's format).
 */
class AsyncCodecAdapterFactory(val trackType: Int) : CodecAdapterFactory {
    override fun createAdapter(configuration: CodecConfiguration): CodecAdapter =
        DefaultMediaCodecAdapterFactory().forceEnableAsynchronous().createAdapter(configuration)
}
