package playback

import com.google.android.exoplayer2.Player

/** A player that shows its video on a holder's surface; it is handed each new surface. */
interface SurfaceListener {
    val player: Player
}
