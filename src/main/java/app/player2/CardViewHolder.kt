package app.player2

/** The auto-rotate listener of the player's panel holder. */
typealias CardViewHolder = AutoRotateListener
