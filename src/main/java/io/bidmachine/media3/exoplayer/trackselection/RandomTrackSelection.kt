package io.bidmachine.media3.exoplayer.trackselection

import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import java.util.Random

/** Random track selection of the bundled media3 copy: here its factory's step for one definition. */
class RandomTrackSelection {
    class Factory(@JvmField val random: Random) {
        companion object {
            /** A selection that picks among the definition's tracks with the factory's [random]. */
            @JvmStatic
            fun ệ(factory: Factory?, definition: ExoTrackSelection.Definition?): ExoTrackSelection {
                val def = definition!!
                return com.google.android.exoplayer2.trackselection.RandomTrackSelection(def.group, def.tracks, def.type, factory!!.random)
            }
        }
    }
}
