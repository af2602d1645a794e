package selection

import app.dispatch2.Bundleable
import tracks.TrackGroup

/** Forces the player to select the tracks at [trackIndices] of [group]. */
class TrackSelectionOverride(@JvmField val group: TrackGroup, @JvmField val trackIndices: List<Int>) : Bundleable
