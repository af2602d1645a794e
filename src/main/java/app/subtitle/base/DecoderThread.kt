package app.subtitle.base

/** A subtitle decoder: turns one input buffer into the cues it holds. */
abstract class DecoderThread {
    /** Decodes the first [length] bytes of [data]; [reset] when the decoder's state must start over. */
    abstract fun decode(data: ByteArray, length: Int, reset: Boolean): SubtitleOutput
}
