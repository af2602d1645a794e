package app.player2

/** A layer of the player that covers the video while it is enabled (see [MaskGroup]). */
interface FlagSource {
    fun isEnabled(): Boolean
}
