package app.player.adapter

/** A URL scheme and its default port. */
data class ImageItemViewHolder(val name: String, val defaultPort: Int)
