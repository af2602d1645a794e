package adstates

import com.google.android.exoplayer2.source.ads.AdPlaybackState

/** The ad playback state of each period of a server-side inserted ad stream, by period uid. */
typealias AdStateMap = Map<Any, AdPlaybackState>
