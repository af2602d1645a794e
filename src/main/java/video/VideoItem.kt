package video

/** A video file of a folder listing, as the player's playlist takes it. */
typealias VideoItem = app.player2.VideoFile
