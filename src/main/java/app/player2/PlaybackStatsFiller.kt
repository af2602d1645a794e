/*
 * Writes playback statistics into a parameter map when invoked as a function.
 */
package app.player2

class PlaybackStatsFiller(
    private val videoTime: Long,
    private val totalTime: Long,
    private val playTime: Long,
) : (HashMap<String, String>) -> Unit {

    /**
     * videotime and playtime are divided by 1000 with truncation (e.g. 61500 becomes "61");
     * playtimeall is written unchanged.
     */
    override fun invoke(params: HashMap<String, String>) {
        params["videotime"] = (videoTime / 1000).toString()
        params["playtimeall"] = totalTime.toString()
        params["playtime"] = (playTime / 1000).toString()
    }
}
