package searchpage

import android.util.Log
import app.rx.EventConsumer
import debug.DebugConfig

/** Takes the error of a request whose failure leaves the page as it is (logged when debugging). */
class SilentErrorHandler private constructor() : EventConsumer<Throwable> {
    override fun accept(value: Throwable) {
        if (DebugConfig.enabled) Log.e("network_disk", "search: " + value.message)
    }

    companion object {
        @JvmField
        val INSTANCE = SilentErrorHandler()
    }
}
