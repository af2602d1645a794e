package player

import playback.PlayerCore

/** The player's component listener, through which its renderers' events reach [player]. */
class PlayerWrapper(@JvmField val player: PlayerCore)
