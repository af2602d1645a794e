package adstate

import adevents.AdTrackerListener

/** An ad that hands its paid events on to [listener] (through MultiEventListener). */
interface AdState {
    val listener: AdTrackerListener?
}
