package id3

import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.metadata.id3.Id3Decoder

/** Decodes the frames of one whole ID3 tag, keeping only those [filter] accepts. */
class Id3FrameDecoder(filter: FrameFilter?) {
    private val decoder = Id3Decoder(filter)

    /** Decodes the first [size] bytes of [data], a tag with its 10-byte header; null when it is not a valid tag. */
    fun decodeFrames(size: Int, data: ByteArray): Metadata? = decoder.decode(data, size)
}
