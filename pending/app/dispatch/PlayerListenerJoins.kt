package app.dispatch

/** Told when playback reaches the end (the player's completion callback). */
typealias CompletionListener = CompletionCallback

/** The engine whose state a player's completion dispatcher follows. */
typealias PlayerStateListener = PlayerControl
