package codec

import com.google.android.exoplayer2.mediacodec.MediaCodecAdapter

/** Creates the codec adapter of one decoder configuration (ExoPlayer's MediaCodecAdapter.Factory). */
typealias CodecAdapterFactory = MediaCodecAdapter.Factory
