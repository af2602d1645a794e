package dispatch

import codec.CodecAdapter
import codec.CodecAdapterFactory
import codec.CodecConfiguration
import com.google.android.exoplayer2.mediacodec.SynchronousMediaCodecAdapter

/**
 * One of two roles, chosen by kind: 2 creates codec adapters that drive the codec synchronously
 * (below API 31); 14 is the clock an upload scheduler config is built with.
 */
class Dispatcher(private val kind: Int) : CodecAdapterFactory {
    override fun createAdapter(configuration: CodecConfiguration): CodecAdapter = when (kind) {
        2 -> SynchronousMediaCodecAdapter.Factory().createAdapter(configuration)
        else -> throw IllegalStateException("no codec adapter of kind $kind")
    }
}
