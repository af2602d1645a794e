package app.player2

/** A panel of the player that tells whether it is showing. */
interface VisibilityProvider {
    fun isShowing(): Boolean
}
