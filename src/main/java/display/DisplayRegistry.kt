package display

import io.bidmachine.media3.exoplayer.u37d0_2

/**
 * Tells a frame-release listener about the default display (and its refresh rate) once
 * registered; [release] ends the registration.
 */
interface DisplayRegistry {
    fun register(listener: u37d0_2)

    fun release()
}
