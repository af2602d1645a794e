package extractor

/** Receives the tracks and the seek map an extractor finds in a stream. */
interface ExtractorOutput {
    fun track(id: Int, trackType: Int): TrackOutput

    /** All tracks are known. */
    fun endTracks()

    fun seekMap(seekMap: SeekMap)
}
