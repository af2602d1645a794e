package player

/** The player's controls controller, under the name the deferred actions use for it. */
typealias ComponentListener = app.player2.OverlayController
