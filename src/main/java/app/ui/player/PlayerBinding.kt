package app.ui.player

/** The player's controls layer, under the name the controls' controller uses for it. */
typealias PlayerBinding = com.quadevik.player.app.ui.player.VideoControlsBinding
