package logging

import com.airbnb.lottie.utils.Logger

/** The log of the animation network loader, written through Lottie's logger. */
object AnimationLog {
    /** Marks a step of a network load in the debug log. */
    @JvmStatic
    fun debug() {
        Logger.debug("LottieFetch")
    }

    @JvmStatic
    fun warning(message: String) {
        Logger.warning(message)
    }
}
