package codec

import com.google.android.exoplayer2.mediacodec.MediaCodecAdapter

/** What a codec adapter is created for: codec info, format, surface (ExoPlayer's MediaCodecAdapter.Configuration). */
typealias CodecConfiguration = MediaCodecAdapter.Configuration
