package app.dispatch

/** Told when playback reaches the end (the player's completion callback). */
typealias CompletionListener = CompletionCallback

/** The engine whose state a player's completion dispatcher follows. */
typealias PlayerStateListener = PlayerControl

// The playlist panel's switch (TaggedDispatcher kind 14) reads these.

/** Whether the item came in with the recommendations the player appends to its list. */
val app.player2.VideoFile.recommended: Boolean
    get() = parentFolder === app.player2.NavPage.PLAYLIST_RECOMMEND

/** A stopped polling thread: the player screen is closing, so nothing is switched any more. */
val app.player2.PollingThread.㰄: Boolean
    get() = stopped
