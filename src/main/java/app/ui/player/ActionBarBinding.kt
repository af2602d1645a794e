package app.ui.player

/** The player screen's binding, under the name the controls' controller uses for it. */
typealias ActionBarBinding = com.quadevik.player.app.ui.player.PlayerRootBinding
