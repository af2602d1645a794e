package playback

import describe.DescribeResult

/**
 * Takes what a streaming session's server answers for [owner] (the session): the description and
 * the play timing, kept for the player that reads them.
 */
class ClientHolder(@JvmField val owner: Any?) {
    @JvmField
    var description: DescribeResult? = null

    @JvmField
    var timing: RtspTiming? = null

    fun onDescribe(result: DescribeResult) {
        description = result
    }

    fun onPlay(timing: RtspTiming) {
        this.timing = timing
    }
}
