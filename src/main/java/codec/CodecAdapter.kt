package codec

import com.google.android.exoplayer2.mediacodec.MediaCodecAdapter

/** A MediaCodec behind ExoPlayer's codec adapter interface. */
typealias CodecAdapter = MediaCodecAdapter
