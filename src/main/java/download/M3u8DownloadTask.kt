package download

object M3u8DownloadTask {
    /** The message for a random range [from, until) that holds no value. */
    @JvmStatic
    fun formatRangeError(from: Int, until: Int): String = "Random range is empty: [$from, $until)."

    @JvmStatic
    fun formatRangeError(from: Long, until: Long): String = "Random range is empty: [$from, $until)."
}
