package fetch

import io.bidmachine.media3.exoplayer.u37d0_2

/** A fetch whose [callback] holds its state ([FetchState]) as its target. */
class FetchTask(@JvmField val callback: u37d0_2)
