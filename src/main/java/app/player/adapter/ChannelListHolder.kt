package app.player.adapter

/** HTTP header values, looked up by name. */
interface ChannelListHolder : DialogCallback
