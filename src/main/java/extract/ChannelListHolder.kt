package extract

/** Receives the tracks and the seek information an extractor finds in a stream. */
interface ChannelListHolder {
    fun track(id: Int, type: Int): CardViewHolder

    /** All tracks are known. */
    fun endTracks()

    fun applySeekInfo(seekInfo: SeekInfo)
}
