package content

import android.view.Window
import playback.PlayerHost

/**
 * Controls a window's system bars and keyboard. [kind] is 1 where the platform's own insets
 * controller is used (API 30 and up) and 0 where the window's flags are set.
 */
open class WindowBarsController(
    @JvmField val window: Window,
    @JvmField val host: PlayerHost,
    @JvmField val kind: Int
)

/** The controller for API 26-29, which can also set light navigation bars. */
class WindowBarsControllerV26(window: Window, host: PlayerHost, kind: Int) : WindowBarsController(window, host, kind)

/** The controller for API 35 and up. */
class WindowBarsControllerV35(window: Window, host: PlayerHost, kind: Int) : WindowBarsController(window, host, kind)
