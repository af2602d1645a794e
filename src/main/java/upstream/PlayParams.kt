package upstream

/** What the player is opened with (the list to play and where to start), as the hubs name it. */
typealias PlayParams = app.player.PlayerParams
