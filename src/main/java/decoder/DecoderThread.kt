package decoder

/**
 * A decoder whose work runs on its own thread ("ExoPlayer:SimpleDecoder", DownloadRecordTask kind
 * 2): the thread calls decodeNext until it returns false, that is until the decoder is released.
 */
abstract class DecoderThread {
    /** Decodes one queued input, waiting for one if none is queued; false once released. */
    @Throws(InterruptedException::class)
    abstract fun decodeNext(): Boolean
}
